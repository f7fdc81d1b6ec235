/*
 * Decides which query keys a common-document search accepts and which model property each key
 * filters on. Each subclass passes its own list of keys to the constructor. The three
 * supported...() overrides add, on top of the parent's maps, only those entries of the static
 * FILTERS, RANGE_STARTS and RANGE_ENDS tables whose key is in that list. A key that is listed but
 * found in no table adds nothing. Both insurance-taker keys filter the same parties property and
 * are told apart by party role through the multi-value map.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

import be.briritix.alfresco.models.BriritixModel;
import be.briritix.alfresco.models.CommonModel;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.CommonSearchFilter;
import be.briritix.ecm.api.model.properties.Party;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base filter of the common document searches: each filter names the query parameters it supports, in addition to
 * those of {@link CommonSearchFilter}. A key is a filter property, a range start ({@code startDate}, {@code ...From})
 * or a range end ({@code endDate}, {@code ...To}).
 */
public abstract class AbstractCommonSearchFilter extends CommonSearchFilter {

    /**
     * Keys of the documents about a policy.
     */
    protected static final String[] POLICY = {"policyNumber", "applicableYear", "producerNumber", "originSystemName",
            "originSystemJobName", "nameInsuranceTaker", "firstNameInsuranceTaker"};

    /**
     * Keys of the documents about a producer.
     */
    protected static final String[] PRODUCER = {"producerNumber", "originSystemName", "originSystemJobName"};

    /**
     * Maps every plain filter key a subclass may use to the string form of its model property
     * QName. A subclass enables only the keys it lists.
     */
    private static final Map<String, String> FILTERS = new HashMap<String, String>() {{
        put("policyNumber", BriritixModel.PROP_BRIRITIX_POLICY_NUMBER.toString());
        put("policyNumberSuffix", BriritixModel.PROP_BRIRITIX_POLICY_NUMBER_SUFFIX.toString());
        put("producerNumber", BriritixModel.PROP_BRIRITIX_PRODUCER_NUMBER.toString());
        put("originSystemName", BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME.toString());
        put("originSystemJobName", BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME.toString());
        put("targetSystemName", BriritixModel.PROP_BRIRITIX_TARGET_SYSTEM_NAME.toString());
        // Both insurance-taker keys point to the same multi-valued parties property;
        // multiValuePropertiesAndTheirName tells them apart by party role.
        put("nameInsuranceTaker", BriritixModel.PROP_BRIRITIX_PARTIES.toString());
        put("firstNameInsuranceTaker", BriritixModel.PROP_BRIRITIX_PARTIES.toString());
        put("applicableYear", CommonModel.PROP_COMMON_APPLICABLE_YEAR.toString());
        put("subType", CommonModel.PROP_COMMON_SUB_TYPE.toString());
        put("mortgage", CommonModel.PROP_COMMON_MORTGAGE.toString());
        put("invalidity", CommonModel.PROP_COMMON_INVALIDITY.toString());
        put("advance", CommonModel.PROP_COMMON_ADVANCE.toString());
        put("reference", CommonModel.PROP_COMMON_REFERENCE.toString());
        put("declarationNumber", CommonModel.PROP_COMMON_DECLARATION_NUMBER.toString());
        put("language", CommonModel.PROP_COMMON_LANGUAGE.toString());
        put("reportType", CommonModel.PROP_COMMON_REPORT_TYPE.toString());
        put("reportStatus", CommonModel.PROP_COMMON_REPORT_STATUS.toString());
        put("period", CommonModel.PROP_COMMON_PERIOD.toString());
    }};

    /**
     * Range start keys. A From key and its To key share one property, so dateOfPaymentFrom and
     * dateOfPaymentTo bound the same date, whereas startDate and endDate use two different
     * properties.
     */
    private static final Map<String, String> RANGE_STARTS = new HashMap<String, String>() {{
        put("startDate", CommonModel.PROP_COMMON_START_DATE.toString());
        put("dateOfPaymentFrom", CommonModel.PROP_COMMON_DATE_OF_PAYMENT.toString());
        put("dateSignedFrom", CommonModel.PROP_COMMON_DATE_SIGNED.toString());
        put("dateSentFrom", CommonModel.PROP_COMMON_DATE_SENT.toString());
    }};

    private static final Map<String, String> RANGE_ENDS = new HashMap<String, String>() {{
        put("endDate", CommonModel.PROP_COMMON_END_DATE.toString());
        put("dateOfPaymentTo", CommonModel.PROP_COMMON_DATE_OF_PAYMENT.toString());
        put("dateSignedTo", CommonModel.PROP_COMMON_DATE_SIGNED.toString());
        put("dateSentTo", CommonModel.PROP_COMMON_DATE_SENT.toString());
    }};

    /**
     * Holds the keys in the order given to the constructor. Duplicates are harmless, because
     * with() only puts map entries.
     */
    private final List<String> keys = new ArrayList<>();

    /**
     * @param keys     a group of keys ({@link #POLICY}, {@link #PRODUCER})
     * @param moreKeys the keys of this filter only
     */
    protected AbstractCommonSearchFilter(String[] keys, String... moreKeys) {
        this.keys.addAll(Arrays.asList(keys));
        this.keys.addAll(Arrays.asList(moreKeys));
    }

    @Override
    protected Map<String, String> supportedFilterPropertiesAndTheirQName() {
        // Adds to the parent's supported keys; when a key is in both maps, the value from FILTERS
        // wins.
        return with(super.supportedFilterPropertiesAndTheirQName(), FILTERS);
    }

    @Override
    protected Map<String, String> supportedRangeStartPropertiesAndTheirQName() {
        return with(super.supportedRangeStartPropertiesAndTheirQName(), RANGE_STARTS);
    }

    @Override
    protected Map<String, String> supportedRangeEndPropertiesAndTheirQName() {
        return with(super.supportedRangeEndPropertiesAndTheirQName(), RANGE_ENDS);
    }

    /**
     * Registers the role names of the two insurance-taker keys for every subclass, including those
     * whose keys leave them out.
     */
    @Override
    protected Map<String, String> multiValuePropertiesAndTheirName() {
        // Relies on the parent returning a mutable map, since entries are put into it directly.
        Map<String, String> ret = super.multiValuePropertiesAndTheirName();
        ret.put("nameInsuranceTaker", Party.Role.NAME_INSURANCE_TAKER.toString());
        ret.put("firstNameInsuranceTaker", Party.Role.FIRST_NAME_INSURANCE_TAKER.toString());
        return ret;
    }

    /**
     * Copies into ret only the entries of known whose key is in this filter's list, then returns
     * that same map. For example, SearchFicAssSrdFilter lists the POLICY keys plus reference.
     * Against RANGE_STARTS none of them match, so ret stays unchanged, while against FILTERS all
     * eight match.
     */
    private Map<String, String> with(Map<String, String> ret, Map<String, String> known) {
        keys.stream().filter(known::containsKey).forEach(key -> ret.put(key, known.get(key)));
        return ret;
    }
}

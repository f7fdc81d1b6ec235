/*
 * Health document categories, each a three-digit code tied to exactly one HealthDocumentGroup.
 * Codes serialize as their plain string in JSON and XML. During JSON reading, fromValue turns such
 * a string back into a constant. allowedValuesFor lists the codes that belong to one group, and
 * isMedical checks a category against a fixed subset of codes.
 */
package be.briritix.ecm.api.model.health;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlEnumValue;

public enum HealthCategory {
    /**
     * The XML value matches the code, so XML and JSON both carry the same string.
     */
    @XmlEnumValue("100")
    _100("100", HealthDocumentGroup.PROD_HEALTH_GUARRANTEED_INCOME),
    @XmlEnumValue("101")
    _101("101", HealthDocumentGroup.PROD_HEALTH_GUARRANTEED_INCOME),
    @XmlEnumValue("102")
    _102("102", HealthDocumentGroup.PROD_HEALTH_GUARRANTEED_INCOME),
    @XmlEnumValue("103")
    _103("103", HealthDocumentGroup.PROD_HEALTH_GUARRANTEED_INCOME),
    @XmlEnumValue("110")
    _110("110", HealthDocumentGroup.PROD_HOSP_INDIVIDUAL),
    @XmlEnumValue("111")
    _111("111", HealthDocumentGroup.PROD_HOSP_INDIVIDUAL),
    @XmlEnumValue("112")
    _112("112", HealthDocumentGroup.PROD_HOSP_INDIVIDUAL),
    @XmlEnumValue("113")
    _113("113", HealthDocumentGroup.PROD_HOSP_INDIVIDUAL),
    @XmlEnumValue("120")
    _120("120", HealthDocumentGroup.PROD_HOSP_COLLECTIVE),
    @XmlEnumValue("121")
    _121("121", HealthDocumentGroup.PROD_HOSP_COLLECTIVE),
    @XmlEnumValue("122")
    _122("122", HealthDocumentGroup.PROD_HOSP_COLLECTIVE),
    @XmlEnumValue("123")
    _123("123", HealthDocumentGroup.PROD_HOSP_COLLECTIVE),
    @XmlEnumValue("124")
    _124("124", HealthDocumentGroup.PROD_HOSP_COLLECTIVE),
    @XmlEnumValue("200")
    _200("200", HealthDocumentGroup.CLAIMS_HEALTH_GUARRANTEED_INCOME),
    @XmlEnumValue("201")
    _201("201", HealthDocumentGroup.CLAIMS_HEALTH_GUARRANTEED_INCOME),
    @XmlEnumValue("202")
    _202("202", HealthDocumentGroup.CLAIMS_HEALTH_GUARRANTEED_INCOME),
    @XmlEnumValue("205")
    _205("205", HealthDocumentGroup.CLAIMS_HEALTH_GUARRANTEED_INCOME),
    @XmlEnumValue("210")
    _210("210", HealthDocumentGroup.CLAIMS_HOSP_INDIVIDUAL),
    @XmlEnumValue("211")
    _211("211", HealthDocumentGroup.CLAIMS_HOSP_INDIVIDUAL),
    @XmlEnumValue("212")
    _212("212", HealthDocumentGroup.CLAIMS_HOSP_INDIVIDUAL),
    @XmlEnumValue("213")
    _213("213", HealthDocumentGroup.CLAIMS_HOSP_INDIVIDUAL),
    @XmlEnumValue("215")
    _215("215", HealthDocumentGroup.CLAIMS_HOSP_INDIVIDUAL),
    @XmlEnumValue("220")
    _220("220", HealthDocumentGroup.CLAIMS_HOSP_COLLECTIVE),
    @XmlEnumValue("221")
    _221("221", HealthDocumentGroup.CLAIMS_HOSP_COLLECTIVE),
    @XmlEnumValue("222")
    _222("222", HealthDocumentGroup.CLAIMS_HOSP_COLLECTIVE),
    @XmlEnumValue("223")
    _223("223", HealthDocumentGroup.CLAIMS_HOSP_COLLECTIVE),
    @XmlEnumValue("225")
    _225("225", HealthDocumentGroup.CLAIMS_HOSP_COLLECTIVE);

    /**
     * Codes counted as medical. The list is fixed-size, and membership is checked by code string
     * rather than by constant.
     */
    private static final List<String> MEDICAL_CATEGORIES = Arrays.asList("102", "112", "123", "200", "205", "210",
            "215", "220", "225");

    private final String value;
    private final HealthDocumentGroup documentGroup;

    private HealthCategory(String value, HealthDocumentGroup documentGroup) {
        this.value = value;
        this.documentGroup = documentGroup;
    }

    /**
     * Makes JSON write the bare code, for example _112 as "112".
     */
    @JsonValue
    public String getValue() {
        return value;
    }

    public HealthDocumentGroup getDocumentGroup() {
        return documentGroup;
    }

    /**
     * Scans every constant in turn. Text that matches no code, including null, raises
     * InvalidFormatException rather than returning null. Example: "205" yields _205, while "204"
     * throws.
     */
    @JsonCreator
    public static HealthCategory fromValue(String text) throws InvalidFormatException {
        for (HealthCategory cat : HealthCategory.values()) {
            if (cat.getValue().equalsIgnoreCase(text)) {
                return cat;
            }
        }
        throw new InvalidFormatException("Invalid category", text, HealthCategory.class);
    }

    /**
     * Collects codes in declaration order; for example, PROD_HOSP_INDIVIDUAL gives 110, 111, 112,
     * 113. A group with no categories gives an empty array, and null is rejected up front.
     */
    public static String[] allowedValuesFor(HealthDocumentGroup documentGroup) {
        Objects.requireNonNull(documentGroup, "Argument 'documentGroup' is required");

        List<String> allowable = new ArrayList<>();
        for (HealthCategory cat : HealthCategory.values()) {
            if (documentGroup.equals(cat.getDocumentGroup())) {
                allowable.add(cat.getValue());
            }
        }

        return allowable.toArray(new String[] {});
    }

    /**
     * Example: _112 is medical and _111 is not. A null category throws NullPointerException.
     */
    public static boolean isMedical(HealthCategory category) {
        return MEDICAL_CATEGORIES.contains(category.getValue());
    }

}

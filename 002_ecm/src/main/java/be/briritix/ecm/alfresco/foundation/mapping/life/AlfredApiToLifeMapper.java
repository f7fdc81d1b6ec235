/*
 * Builds a legacy life document from node metadata. initializeDocument picks the concrete document
 * class from the category property, and the foundation filler populates the shared fields. Then
 * claim number, contract number, business type, target system (with its nested James block),
 * origin system, applicable year and category are set. Each property is read by its first value
 * and skipped when the key is absent or its list is empty.
 */
package be.briritix.ecm.alfresco.foundation.mapping.life;

import be.briritix.alfresco.models.LifeModel;
import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.foundation.mapping.AlfredApiToFoundationMapper;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.life.LifeCategory;
import be.briritix.ecm.api.model.life.LifeLegacyDocument;
import be.briritix.ecm.api.model.life.util.LifeBusinessModelUtil;
import be.briritix.ecm.api.model.properties.LifeLegacyJames;
import be.briritix.ecm.api.model.properties.LifeLegacyOriginSystem;
import be.briritix.ecm.api.model.properties.LifeLegacyOriginSystemName;
import be.briritix.ecm.api.model.properties.LifeLegacyTargetSystem;
import be.briritix.ecm.api.model.properties.LifeLegacyTargetSystemName;

import com.fasterxml.jackson.databind.exc.InvalidFormatException;

import eu.xenit.apix.data.QName;
import eu.xenit.apix.node.NodeMetadata;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AlfredApiToLifeMapper {

    public static LifeLegacyDocument toLifeDocument(NodeMetadata nodeMetadata) {

        Map<QName, List<String>> props = nodeMetadata.properties;
        // The category is parsed twice, here through initializeDocument and again by getCategory
        // at the end. Both paths throw IllegalArgumentException on a missing or unparsable value,
        // but with different messages.
        LifeLegacyDocument doc = AlfredApiToFoundationMapper
            .fill(initializeDocument(nodeMetadata), nodeMetadata);

        QName claimNumber = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_CLAIM_NUMBER);
        // Unlike the health mapper, a list whose first entry is null is not skipped, so null is
        // passed to the setter.
        if (props.containsKey(claimNumber) && !props.get(claimNumber).isEmpty()) {
            doc.setClaimNumber(props.get(claimNumber).get(0));
        }

        QName policyNumber = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_POLICY_NUMBER);
        if (props.containsKey(policyNumber) && !props.get(policyNumber).isEmpty()) {
            // The policy-number property is stored in the contract number field.
            doc.setContractNumber(props.get(policyNumber).get(0));
        }

        QName lifeType = MapperUtils.alfToApix(LifeModel.PROP_LIFE_TYPE);
        if (props.containsKey(lifeType) && !props.get(lifeType).isEmpty()) {
            doc.setBusinessDocumentType(props.get(lifeType).get(0));
        }

        // Both systems are always set to non-null objects, even when none of their properties
        // exist.
        doc.setTargetSystem(getTargetSystem(props));
        doc.setOriginSystem(getOriginSystem(props));

        QName applicableYear = MapperUtils.alfToApix(LifeModel.PROP_LIFE_APPLICABLE_YEAR);
        if (props.containsKey(applicableYear) && !props.get(applicableYear).isEmpty()) {
            // Integer.valueOf throws NumberFormatException for a non-numeric value such as "abc",
            // so one bad year fails the whole conversion.
            doc.setApplicableYear(Integer.valueOf(props.get(applicableYear).get(0)));
        }

        // The category is set after the foundation fill, so this is the value the returned
        // document carries.
        doc.setCategory(getCategory(props));

        return doc;
    }

    /**
     * A missing key and an empty list produce different messages, which helps tell absent metadata
     * from a blank value.
     */
    private static LifeCategory getCategory(Map<QName, List<String>> props) {
        Objects.requireNonNull(props, "Argument 'props' is required");
        List<String> cats = props.get(MapperUtils.alfToApix(LifeModel.PROP_LIFE_CATEGORY));
        if (cats == null) {
            throw new IllegalArgumentException("Property 'category' is required, but is missing");
        }
        if (cats.isEmpty()) {
            throw new IllegalArgumentException("Property 'category' is required, but has no value");
        }
        try {
            return LifeCategory.fromValue(cats.get(0));
        } catch (InvalidFormatException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Unlike the health mapper, which returns null when nothing is set, this always returns an
     * origin system, whose fields stay unset for absent properties.
     */
    private static LifeLegacyOriginSystem getOriginSystem(Map<QName, List<String>> props) {
        LifeLegacyOriginSystem os = new LifeLegacyOriginSystem();

        QName originSystemName = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME);
        if (props.containsKey(originSystemName) && !props.get(originSystemName).isEmpty()) {
            os.setName(LifeLegacyOriginSystemName.fromValue(props.get(originSystemName).get(0)));
        }

        QName originSystemKey = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_KEY);
        if (props.containsKey(originSystemKey) && !props.get(originSystemKey).isEmpty()) {
            os.setKey(props.get(originSystemKey).get(0));
        }

        QName originSystemJobName = MapperUtils
            .alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME);
        if (props.containsKey(originSystemJobName) && !props.get(originSystemJobName).isEmpty()) {
            os.setJobName(props.get(originSystemJobName).get(0));
        }

        return os;
    }

    /**
     * The target system object is always created, but its James block may be null.
     */
    private static LifeLegacyTargetSystem getTargetSystem(Map<QName, List<String>> props) {
        LifeLegacyTargetSystem ts = new LifeLegacyTargetSystem();
        QName targetSystemName = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_TARGET_SYSTEM_NAME);
        if (props.containsKey(targetSystemName) && !props.get(targetSystemName).isEmpty()) {
            ts.setName(LifeLegacyTargetSystemName.fromValue(props.get(targetSystemName).get(0)));
        }

        QName targetSystemKey = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_TARGET_SYSTEM_KEY);
        if (props.containsKey(targetSystemKey) && !props.get(targetSystemKey).isEmpty()) {
            ts.setKey(props.get(targetSystemKey).get(0));
        }

        ts.setJames(getJames(props));

        return ts;
    }

    private static LifeLegacyJames getJames(Map<QName, List<String>> props) {
        QName jamesRequestType = MapperUtils.alfToApix(LifeModel.PROP_LIFE_JAMES_REQUEST_TYPE);
        QName jamesRequestSubType = MapperUtils.alfToApix(LifeModel.PROP_LIFE_JAMES_REQUEST_SUB_TYPE);
        QName jamesRequestSubSubType = MapperUtils.alfToApix(LifeModel.PROP_LIFE_JAMES_REQUEST_SUB_SUB_TYPE);
        QName jamesRequestPriority = MapperUtils.alfToApix(LifeModel.PROP_LIFE_JAMES_PRIORITY);
        QName jamesRequestPhysical = MapperUtils.alfToApix(LifeModel.PROP_LIFE_JAMES_PHYSICAL_DOSSIER);

        // Null is returned only when all five keys are absent. A key that is present but maps to
        // an empty list still produces a LifeLegacyJames with that field unset; for example, a
        // lone empty priority list gives an empty object, not null.
        if (!props.containsKey(jamesRequestType) && !props.containsKey(jamesRequestSubType)
            && !props.containsKey(jamesRequestSubSubType) && !props.containsKey(jamesRequestPriority)
            && !props.containsKey(jamesRequestPhysical)) {
            return null;
        }

        LifeLegacyJames james = new LifeLegacyJames();
        if (props.containsKey(jamesRequestType) && !props.get(jamesRequestType).isEmpty()) {
            james.setRequestType(props.get(jamesRequestType).get(0));
        }
        if (props.containsKey(jamesRequestSubType) && !props.get(jamesRequestSubType).isEmpty()) {
            james.setRequestSubType(props.get(jamesRequestSubType).get(0));
        }
        if (props.containsKey(jamesRequestSubSubType) && !props.get(jamesRequestSubSubType).isEmpty()) {
            james.setRequestSubSubType(props.get(jamesRequestSubSubType).get(0));
        }
        if (props.containsKey(jamesRequestPriority) && !props.get(jamesRequestPriority).isEmpty()) {
            // Integer.parseInt throws NumberFormatException for a non-numeric priority, which
            // propagates out of toLifeDocument.
            james.setPriority(Integer.parseInt(props.get(jamesRequestPriority).get(0)));
        }
        if (props.containsKey(jamesRequestPhysical) && !props.get(jamesRequestPhysical).isEmpty()) {
            // Boolean.valueOf yields true only for "true" in any letter case; any other text, such
            // as "yes", becomes false.
            james.setPhysicalDossier(Boolean.valueOf(props.get(jamesRequestPhysical).get(0)));
        }

        return james;
    }

    private static LifeLegacyDocument initializeDocument(NodeMetadata nodeMetadata) {
        Map<QName, List<String>> props = nodeMetadata.properties;
        QName categoryKey = MapperUtils.alfToApix(LifeModel.PROP_LIFE_CATEGORY);
        List<String> categoryValues = props.get(categoryKey);
        // A null first value is treated the same as a missing category.
        String categoryStr = categoryValues == null || categoryValues.isEmpty() ? null : categoryValues.get(0);
        if (categoryStr == null) {
            throw new IllegalArgumentException("Property 'category' is missing");
        }
        try {
            LifeCategory category = LifeCategory.fromValue(categoryStr);
            // The category decides which concrete document class is created. An unknown value
            // raises InvalidFormatException, which is rethrown as IllegalArgumentException.
            return LifeBusinessModelUtil.createLifeDocBasedOnCategory(category);
        } catch (InvalidFormatException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

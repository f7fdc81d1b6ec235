/*
 * Turns a health document into a map from qualified property names to string arrays for writing to
 * the node store. Validation runs first unless it is switched off. Foundation properties are then
 * collected by FoundationToAlfredApiMapper, and the health-specific category, document group,
 * origin system, channel and aspect-driven identifiers are added on top. Validation requires both
 * document group and category, and the category must belong to that group.
 */
package be.briritix.ecm.alfresco.foundation.mapping.health;

import be.briritix.alfresco.models.HealthModel;
import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.api.exceptions.InvalidValueException;
import be.briritix.ecm.alfresco.api.exceptions.MissingPropertyException;
import be.briritix.ecm.alfresco.foundation.mapping.FoundationToAlfredApiMapper;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.aspects.HasClaimNumber;
import be.briritix.ecm.api.model.aspects.HasPolicyNumber;
import be.briritix.ecm.api.model.aspects.HasPolicyNumberSuffix;
import be.briritix.ecm.api.model.health.HealthCategory;
import be.briritix.ecm.api.model.health.HealthDocument;
import be.briritix.ecm.api.model.health.HealthDocumentGroup;

import eu.xenit.apix.data.QName;

import java.util.HashMap;
import java.util.Map;

public class HealthToAlfredApiMapper {

    /**
     * The one-argument form always validates before mapping.
     */
    public static Map<QName, String[]> getProperties(HealthDocument doc) {
        return getProperties(doc, true);
    }

    public static Map<QName, String[]> getProperties(HealthDocument doc, boolean validate) {
        if (validate) {
            validate(doc);
        }
        // With validation off, a null document yields an empty, mutable map instead of an
        // exception.
        if (doc == null) {
            return new HashMap<>();
        }

        Map<QName, String[]> result = FoundationToAlfredApiMapper.getProperties(doc);

        // Category and document group must be non-null here. Validation guarantees this; without
        // validation a null value raises a NullPointerException. The category is stored by its
        // value, while the group is stored by its toString form.
        MapperUtils.putProperty(result, HealthModel.PROP_HEALTH_CATEGORY, doc.getCategory().getValue());

        MapperUtils.putProperty(result, HealthModel.PROP_HEALTH_DOCUMENT_GROUP,
                doc.getDocumentGroup().toString());

        // The three origin-system fields are written only when an origin system is present, each
        // passed to putProperty as it is.
        if (doc.getOriginSystem() != null) {
            MapperUtils.putProperty(result, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME,
                    doc.getOriginSystem().getName());
            MapperUtils.putProperty(result, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME,
                    doc.getOriginSystem().getJobName());
            MapperUtils.putProperty(result, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_KEY,
                    doc.getOriginSystem().getKey());
        }

        if (doc.getChannel() != null) {
            MapperUtils.putProperty(result, BriritixModel.PROP_BRIRITIX_CHANNEL,
                    doc.getChannel().toString());
        }

        // As with reading, identifiers are written only for document classes that implement the
        // matching aspect.
        if (doc instanceof HasPolicyNumber) {
            MapperUtils.putProperty(result, BriritixModel.PROP_BRIRITIX_POLICY_NUMBER,
                    doc.getPolicyNumber());
        }

        if (doc instanceof HasPolicyNumberSuffix) {
            MapperUtils.putProperty(result, BriritixModel.PROP_BRIRITIX_POLICY_NUMBER_SUFFIX,
                    ((HasPolicyNumberSuffix) doc).getPolicyNumberSuffix());
        }

        if (doc instanceof HasClaimNumber) {
            MapperUtils.putProperty(result, BriritixModel.PROP_BRIRITIX_CLAIM_NUMBER,
                    ((HasClaimNumber) doc).getClaimNumber());
        }

        return result;
    }

    /**
     * The generic field checks run first. The health-specific checks run afterwards, and the
     * group-to-category pairing can only be checked once both values are known to be non-null.
     */
    private static void validate(HealthDocument doc) {
        MapperUtils.throwErrorOnMissingFields(doc);
        MapperUtils.throwErrorIfReadOnlyFieldsFilled(doc);
        MapperUtils.throwErrorOnAllowedValuesViolation(doc);

        HealthDocumentGroup documentGroup = doc.getDocumentGroup();
        if (documentGroup == null) {
            throw new MissingPropertyException("documentGroup");
        }
        HealthCategory category = doc.getCategory();
        if (category == null) {
            throw new MissingPropertyException("category");
        }
        // If the category's own document group differs from the document's group,
        // InvalidValueException reports the field "metadata.category", the value given and the
        // categories allowed for that group.
        if (!documentGroup.equals(category.getDocumentGroup())) {
            String msg = String
                    .format("Category value '%s' is not valid for document group %s", category.getValue(),
                            documentGroup);

            String[] allowedValues = HealthCategory.allowedValuesFor(documentGroup);
            throw new InvalidValueException(msg, "metadata.category", category.getValue(),
                    allowedValues);
        }
    }
}

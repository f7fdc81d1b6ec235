/*
 * Turns a non-life API document into the repository property map and marker-aspect list used to
 * store it, the reverse of AlfredApiToNonLifeMapper. getProperties validates first and then
 * delegates to getPropertiesWithoutRequiredCheck. That method starts from the foundation property
 * map, adds the shared non-life fields and dispatches by runtime class to a variant-specific
 * filler. getMarkerAspects likewise extends the foundation aspect list with aspects derived from a
 * legacy document's boolean flags. Only NonLifeDocument and NonLifeLegacyDocument instances get
 * properties, and any other class is rejected.
 */
package be.briritix.ecm.alfresco.foundation.mapping.nonlife;

import be.briritix.alfresco.models.BaggageModel;
import be.briritix.alfresco.models.NonlifeModel;
import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.api.exceptions.MissingPropertyException;
import be.briritix.ecm.alfresco.foundation.mapping.FoundationToAlfredApiMapper;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.nonlife.NonLifeBaseDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeLegacyDocument;

import eu.xenit.apix.data.QName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NonLifeToAlfredApiMapper {

    private NonLifeToAlfredApiMapper() {

    }

    /**
     * Adds the claim number, target system and QR code to the map passed in, then returns that
     * same map.
     */
    private static Map<QName, String[]> putPropertiesNonLifeDocument(Map<QName, String[]> properties, final NonLifeDocument doc) {
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_CLAIM_NUMBER, doc.getClaimNumber());
        // The target system is null-checked because calling toString on null would throw; the
        // other values go to putProperty as they are.
        if (doc.getTargetSystemName() != null) {
            MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_TARGET_SYSTEM_NAME,
                    doc.getTargetSystemName().toString());
        }

        MapperUtils.putProperty(properties, BaggageModel.PROP_BAGGAGE_QR, doc.getQr());
        return properties;
    }

    /**
     * Writes the legacy-only properties into the given map and returns it; the complaint,
     * registered-mail and urgent flags are not written here but become aspects in
     * getMarkerAspects.
     */
    private static Map<QName, String[]> putPropertiesNonLifeLegacyDocument(Map<QName, String[]> properties,
            final NonLifeLegacyDocument doc) {
        if (doc.getTargetSystemName() != null) {
            MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_TARGET_SYSTEM_NAME,
                    doc.getTargetSystemName().toString());
        }

        MapperUtils.putProperty(properties, NonlifeModel.PROP_NONLIFE_PRIMARY_DOCUMENT_TYPE,
                doc.getPrimaryDocumentType());
        MapperUtils.putProperty(properties, NonlifeModel.PROP_NONLIFE_SUB_TYPE, doc.getSubType());
        MapperUtils.putProperty(properties, NonlifeModel.PROP_NONLIFE_DERIVED_DOCUMENT_TYPE,
                doc.getDerivedDocumentType());
        MapperUtils.putProperty(properties, NonlifeModel.PROP_NONLIFE_CLIENT_LANGUAGE, doc.getClientLanguage());
        MapperUtils.putProperty(properties, NonlifeModel.PROP_NONLIFE_DOMAIN, doc.getDomain());
        MapperUtils.putProperty(properties, NonlifeModel.PROP_NONLIFE_CONTRACT_TYPE, doc.getContractType());
        MapperUtils.putProperty(properties, NonlifeModel.PROP_NONLIFE_FLEET_NUMBER, doc.getFleetNumber());
        MapperUtils.putProperty(properties, NonlifeModel.PROP_NONLIFE_PARENT_CONTRACT, doc.getParentContract());
        MapperUtils.putProperty(properties, NonlifeModel.PROP_NONLIFE_MAILBOX_BAL, doc.getMailboxBAL());
        MapperUtils.putProperty(properties, NonlifeModel.PROP_NONLIFE_PROJECT_NUMBER, doc.getProjectNumber());
        MapperUtils.putProperty(properties, NonlifeModel.PROP_NONLIFE_MANTEL, doc.getMantel());
        MapperUtils.putProperty(properties, NonlifeModel.PROP_NONLIFE_S_2PACK, doc.getS2Pack());
        MapperUtils.putProperty(properties, NonlifeModel.PROP_NONLIFE_DOCUMENT_NAME, doc.getDocumentName());
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_KEY, doc.getOriginSystemKey());

        return properties;
    }

    public static Map<QName, String[]> getPropertiesWithoutRequiredCheck(NonLifeBaseDocument doc) {
        Map<QName, String[]> properties = FoundationToAlfredApiMapper.getProperties(doc);

        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_POLICY_NUMBER, doc.getContractNumber());
        MapperUtils.putProperty(properties, NonlifeModel.PROP_NONLIFE_TYPE, doc.getBusinessDocumentType());
        MapperUtils.putProperty(properties, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc.getOriginSystemName());

        // Returns from the first matching branch, so a document that is a NonLifeDocument never
        // reaches the legacy filler.
        if (doc instanceof NonLifeDocument) {
            return putPropertiesNonLifeDocument(properties, (NonLifeDocument) doc);
        }
        if (doc instanceof NonLifeLegacyDocument) {
            return putPropertiesNonLifeLegacyDocument(properties, (NonLifeLegacyDocument) doc);
        }
        // Reached for any subclass that matches neither branch above; the partly built map is
        // discarded.
        throw new IllegalArgumentException(
                "API not yet capable of handling documents of class " + doc.getClass().getName()
                        + " in getPropertiesWithoutRequiredCheck");
    }

    /**
     * Boolean.TRUE.equals treats null like false, so only flags set to true add an aspect.
     */
    private static List<QName> getMarkerAspectsNonLifeLegacyDocument(NonLifeLegacyDocument doc) {
        List<QName> aspects = new ArrayList<>();
        if (Boolean.TRUE.equals(doc.getComplaint())) {
            aspects.add(MapperUtils.alfToApix(BriritixModel.ASPECT_BRIRITIX_COMPLAINT));
        }
        if (Boolean.TRUE.equals(doc.getRegisteredMail())) {
            aspects.add(MapperUtils.alfToApix(BriritixModel.ASPECT_BRIRITIX_REGISTERED_MAIL));
        }
        if (Boolean.TRUE.equals(doc.getUrgent())) {
            aspects.add(MapperUtils.alfToApix(NonlifeModel.ASPECT_NONLIFE_URGENT));
        }
        return aspects;
    }

    public static List<QName> getMarkerAspects(NonLifeBaseDocument doc) {
        // Legacy aspects are appended to the list the foundation mapper returns, so that list must
        // accept additions.
        List<QName> aspects = FoundationToAlfredApiMapper.getAspects(doc);

        if (doc instanceof NonLifeLegacyDocument) {
            aspects.addAll(getMarkerAspectsNonLifeLegacyDocument((NonLifeLegacyDocument) doc));
        }
        return aspects;
    }

    /**
     * At least one of contract number and claim number must be non-empty; for example, contract ""
     * with claim null throws, while contract "123" with claim null passes.
     */
    private static void checkRequiredProperties(final NonLifeDocument doc) {
        if ((doc.getContractNumber() == null || doc.getContractNumber().isEmpty()) &&
                (doc.getClaimNumber() == null || doc.getClaimNumber().isEmpty())) {
            throw new MissingPropertyException("contractNumber OR claimNumber");
        }
    }

    /**
     * Validation runs before any mapping. The generic missing-field and read-only checks apply to
     * every document, the contract-or-claim rule applies only to NonLifeDocument, and a failure in
     * any of them stops the map from being built.
     */
    public static Map<QName, String[]> getProperties(NonLifeBaseDocument doc) {
        MapperUtils.throwErrorOnMissingFields(doc);
        MapperUtils.throwErrorIfReadOnlyFieldsFilled(doc);
        if(doc instanceof NonLifeDocument)
            checkRequiredProperties((NonLifeDocument) doc);
        return getPropertiesWithoutRequiredCheck(doc);
    }
}

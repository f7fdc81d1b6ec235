/*
 * Builds a non-life API document from a repository node's metadata, the reverse of
 * NonLifeToAlfredApiMapper. getDocument first picks the concrete document class from the node type
 * and its inbound or outbound direction. It then lets the foundation mapper fill the shared fields
 * and copies the non-life properties that every variant has. Next it runs the variant-specific
 * fillers, chosen by instanceof, which read both the property map and the node's aspect list.
 * Marker aspects become boolean flags or, for the digital signature, a nested mapping object.
 */
package be.briritix.ecm.alfresco.foundation.mapping.nonlife;

import be.briritix.alfresco.models.NonlifeModel;
import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.foundation.mapping.AlfredApiToFoundationMapper;
import be.briritix.ecm.alfresco.foundation.mapping.FoundationMappingUtils;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.nonlife.NonLifeBaseDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeInboundDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeLegacyDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeOutboundDocument;
import be.briritix.ecm.api.model.properties.NonLifeOriginSystemName;
import be.briritix.ecm.api.model.properties.NonLifeTargetSystemName;

import eu.xenit.apix.data.QName;
import eu.xenit.apix.node.NodeMetadata;

import java.util.List;
import java.util.Map;

public class AlfredApiToNonLifeMapper {

    private AlfredApiToNonLifeMapper() {

    }

    /**
     * Converts one node into the matching NonLifeBaseDocument subclass; the instance must be
     * created before filling because the later instanceof checks depend on its runtime class.
     */
    public static NonLifeBaseDocument getDocument(final NodeMetadata nodeMetadata) {


        NonLifeBaseDocument doc = initializeDocument(nodeMetadata);

        // The document returned by the foundation mapper replaces the local reference, so every
        // later setter acts on whatever object it hands back.
        doc = AlfredApiToFoundationMapper.fill(doc, nodeMetadata);

        final Map<QName, List<String>> props = nodeMetadata.properties;

        MapperUtils.setStringProperty(props, BriritixModel.PROP_BRIRITIX_POLICY_NUMBER, doc::setContractNumber);
        MapperUtils.setStringProperty(props, NonlifeModel.PROP_NONLIFE_TYPE, doc::setBusinessDocumentType);
        MapperUtils.setEnumProperty(props, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc::setOriginSystemName,
                NonLifeOriginSystemName.class);

        // The two checks are separate ifs rather than else-if, so a document that is an instance
        // of both types would receive both sets of fields.
        if (doc instanceof NonLifeDocument) {
            fillNonLifeDocument((NonLifeDocument) doc, props, nodeMetadata.aspects);
        }

        if (doc instanceof NonLifeLegacyDocument) {
            fillNonLifeLegacyDocument((NonLifeLegacyDocument) doc, props, nodeMetadata.aspects);
        }

        return doc;
    }

    private static void fillNonLifeDocument(final NonLifeDocument doc, final Map<QName, List<String>> props,
            final List<QName> aspects) {
        MapperUtils.setStringProperty(props, BriritixModel.PROP_BRIRITIX_CLAIM_NUMBER, doc::setClaimNumber);
        MapperUtils.setEnumProperty(props, BriritixModel.PROP_BRIRITIX_TARGET_SYSTEM_NAME, doc::setTargetSystemName,
                NonLifeTargetSystemName.class);

        // Signature data is mapped only when the node carries the digital-signature aspect;
        // otherwise the field keeps whatever value the new document started with.
        if (aspects.contains(MapperUtils.alfToApix(BriritixModel.ASPECT_BRIRITIX_DIGITAL_SIGNATURE))) {
            doc.setDigitalSignature(new AlfredApiToFoundationMapper.DigitalSignatureMapping(props));
        }
    }

    private static void fillNonLifeLegacyDocument(final NonLifeLegacyDocument doc, final Map<QName, List<String>> props,
            final List<QName> aspects) {
        MapperUtils.setStringProperty(props, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_KEY, doc::setOriginSystemKey);
        MapperUtils.setEnumProperty(props, BriritixModel.PROP_BRIRITIX_TARGET_SYSTEM_NAME, doc::setTargetSystemName,
                NonLifeTargetSystemName.class);


        // Each marker flag is set explicitly from aspect presence, so an absent aspect yields
        // false rather than leaving the field unset; the reverse mapper adds an aspect only for
        // true.
        doc.setRegisteredMail(
                aspects.contains(MapperUtils.alfToApix(BriritixModel.ASPECT_BRIRITIX_REGISTERED_MAIL)));

        doc.setUrgent(aspects.contains(MapperUtils.alfToApix(NonlifeModel.ASPECT_NONLIFE_URGENT)));

        doc.setComplaint(aspects.contains(MapperUtils.alfToApix(BriritixModel.ASPECT_BRIRITIX_COMPLAINT)));

        // The remaining legacy properties are copied one by one, and the enum-typed ones are
        // converted through their NonlifeModel enum class.
        MapperUtils.setEnumProperty(props, NonlifeModel.PROP_NONLIFE_PRIMARY_DOCUMENT_TYPE,
                doc::setPrimaryDocumentType,
                NonlifeModel.PrimaryDocumentType.class);
        MapperUtils.setEnumProperty(props, NonlifeModel.PROP_NONLIFE_SUB_TYPE, doc::setSubType, NonlifeModel.SubType.class);
        MapperUtils.setEnumProperty(props, NonlifeModel.PROP_NONLIFE_DERIVED_DOCUMENT_TYPE, doc::setDerivedDocumentType,
                NonlifeModel.DerivedDocumentType.class);
        MapperUtils.setStringProperty(props, NonlifeModel.PROP_NONLIFE_DOMAIN, doc::setDomain);
        MapperUtils.setEnumProperty(props, NonlifeModel.PROP_NONLIFE_CONTRACT_TYPE, doc::setContractType, NonlifeModel.ContractType.class);
        MapperUtils.setStringProperty(props, NonlifeModel.PROP_NONLIFE_FLEET_NUMBER, doc::setFleetNumber);
        MapperUtils.setStringProperty(props, NonlifeModel.PROP_NONLIFE_PARENT_CONTRACT, doc::setParentContract);
        MapperUtils.setStringProperty(props, NonlifeModel.PROP_NONLIFE_MAILBOX_BAL, doc::setMailboxBAL);
        MapperUtils.setEnumProperty(props, NonlifeModel.PROP_NONLIFE_CLIENT_LANGUAGE, doc::setClientLanguage, NonlifeModel.ClientLanguage.class);
        MapperUtils.setStringProperty(props, NonlifeModel.PROP_NONLIFE_PROJECT_NUMBER, doc::setProjectNumber);
        MapperUtils.setStringProperty(props, NonlifeModel.PROP_NONLIFE_MANTEL, doc::setMantel);
        MapperUtils.setBooleanProperty(props, NonlifeModel.PROP_NONLIFE_S_2PACK, doc::setS2Pack);
        MapperUtils.setStringProperty(props, NonlifeModel.PROP_NONLIFE_DOCUMENT_NAME, doc::setDocumentName);

    }

    /**
     * Precedence is legacy node type first, then inbound, then outbound, and any other node falls
     * back to a plain NonLifeDocument; for example, a legacy-typed node that would also test
     * inbound still becomes a NonLifeLegacyDocument.
     */
    private static NonLifeBaseDocument initializeDocument(final NodeMetadata nodeMetadata) {
        final QName docType = nodeMetadata.type;
        if (MapperUtils.alfToApix(NonlifeModel.TYPE_NONLIFE_LEGACY_DOCUMENT).equals(docType)) {
            return new NonLifeLegacyDocument();
        } else if(FoundationMappingUtils.isInbound(nodeMetadata)) {
            return new NonLifeInboundDocument();
        } else if(FoundationMappingUtils.isOutbound(nodeMetadata)) {
            return new NonLifeOutboundDocument();
        } else {
            return new NonLifeDocument();
        }
    }
}

/*
 * Copies an Alfresco node's property map and aspect list, as delivered in NodeMetadata, onto the
 * API document model. fill is the entry point: for each known property it converts the Alfresco
 * key with MapperUtils.alfToApix and copies the first value when the key is present with a
 * non-empty list. It hands the direction-specific sub-objects to the nested InboundMapping and
 * OutboundMapping classes and the email sub-object to FoundationEmailMapping, which read the same
 * map in their constructors. Aspects either become boolean flags or decide whether a sub-object is
 * built at all. fill does not build DigitalSignatureMapping; that class reads the signature
 * properties from a map passed to its constructor.
 */
package be.briritix.ecm.alfresco.foundation.mapping;

import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.mapping.AuditableMapping;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.general.BririTixDocument;
import be.briritix.ecm.api.model.properties.ArchiveInfo;
import be.briritix.ecm.api.model.properties.Brand;
import be.briritix.ecm.api.model.properties.Confidentiality;
import be.briritix.ecm.api.model.properties.DigitalSignature;
import be.briritix.ecm.api.model.properties.Inbound;
import be.briritix.ecm.api.model.properties.Outbound;
import be.briritix.ecm.api.model.properties.SignedStatus;

import eu.xenit.apix.data.QName;
import eu.xenit.apix.node.NodeMetadata;

import java.util.List;
import java.util.Map;

import org.alfresco.model.ContentModel;

/**
 * Holds only static members and nested mapping types. fill mutates the document it is given and
 * returns that same instance, so calls can be chained, as AlfredApiToMortgageMapper does with a
 * fresh MortgageDocument.
 */
public class AlfredApiToFoundationMapper {

    /**
     * Fills an (empty) BririTixDocument towards an Alfresco node.
     * This method returns the given BririTixDocument in case you want to chain calls.
     */
    public static <T extends BririTixDocument> T fill(T doc, NodeMetadata nodeMetadata) {
        // fill only reads these two views. Every lookup below first converts the key with
        // alfToApix because this map is keyed by apix QNames, not by Alfresco ones.
        Map<QName, List<String>> props = nodeMetadata.properties;
        List<QName> aspects = nodeMetadata.aspects;

        // fill AUDITABLE
        doc.setAuditable(new AuditableMapping(props));

        // mapping for DIRECTION, defining the INBOUND and OUTBOUND objects
        QName directionKey = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_DIRECTION);
        // A value is taken only when the key exists and its list has at least one entry, and a
        // multi-valued property contributes just its first element. When the direction property is
        // missing, neither inbound nor outbound is set.
        if (props.containsKey(directionKey) && !props.get(directionKey).isEmpty()) {
            String direction = props.get(directionKey).get(0);
            // Matching is exact and case-sensitive. "INBOUND" builds an InboundMapping, which also
            // receives the aspects because it needs them for archive info and the complaint flag.
            // "OUTBOUND" builds an OutboundMapping. Any other value, such as "inbound", sets
            // neither.
            if ("INBOUND".equals(direction)) {
                doc.setInbound(new InboundMapping(props, aspects));
            } else if ("OUTBOUND".equals(direction)) {
                doc.setOutbound(new OutboundMapping(props));
            }
        }

        // mapping for DOCUMENT_DATE
        QName documentDate = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_DOCUMENT_DATE);
        if (props.containsKey(documentDate) && !props.get(documentDate).isEmpty()) {
            // Dates are stored as strings in the map and are parsed into dates by
            // MapperUtils.stringToDate.
            doc.setDocumentDate(MapperUtils.stringToDate(props.get(documentDate).get(0)));
        }

        // mapping for TARGET_SYSTEM_KEY
        QName targetSystemKey = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_TARGET_SYSTEM_KEY);
        // On the API model, the target system key is exposed as the business reference.
        if (props.containsKey(targetSystemKey) && !props.get(targetSystemKey).isEmpty()) {
            doc.setBusinessReference(props.get(targetSystemKey).get(0));
        }

        // mapping for COMMON PROPERTIES
        QName title = MapperUtils.alfToApix(ContentModel.PROP_TITLE);
        // A field whose property is absent is not touched, so a document that already carries
        // values keeps them; fill only overwrites what the node provides.
        if (props.containsKey(title) && !props.get(title).isEmpty()) {
            doc.setTitle(props.get(title).get(0));
        }
        QName description = MapperUtils.alfToApix(ContentModel.PROP_DESCRIPTION);
        if (props.containsKey(description) && !props.get(description).isEmpty()) {
            doc.setDescription(props.get(description).get(0));
        }
        QName brand = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_BRAND);
        if (props.containsKey(brand) && !props.get(brand).isEmpty()) {
            // Brand, and confidentiality below, are converted from the stored string by their
            // enum's fromValue rather than copied as text.
            doc.setBrand(Brand.fromValue(props.get(brand).get(0)));
        }
        QName trackId = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_TRACK_ID);
        if (props.containsKey(trackId) && !props.get(trackId).isEmpty()) {
            // Integer.valueOf on a non-numeric string such as "12a" throws NumberFormatException,
            // which aborts fill and leaves the document partly filled.
            doc.setTrackId(Integer.valueOf(props.get(trackId).get(0)));
        }
        QName confidentiality = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_CONFIDENTIALITY);
        if (props.containsKey(confidentiality) && !props.get(confidentiality).isEmpty()) {
            doc.setConfidentiality(Confidentiality.fromValue(props.get(confidentiality).get(0)));
        }

        // mapping for COMMON ASPECTS
        doc.setFraud(aspects.contains(MapperUtils.alfToApix(BriritixModel.ASPECT_BRIRITIX_FRAUD)));
        // Unlike the properties, the fraud, duplicate and medical flags are written on every call.
        // A missing aspect yields false and overwrites any earlier value.
        doc.setDuplicate(aspects.contains(MapperUtils.alfToApix(BriritixModel.ASPECT_BRIRITIX_DUPLICATE)));
        doc.setMedical(aspects.contains(MapperUtils.alfToApix(BriritixModel.ASPECT_BRIRITIX_MEDICAL)));

        // mapping for EMAIL
        if (aspects.contains(MapperUtils.alfToApix(BriritixModel.ASPECT_BRIRITIX_EMAIL))) {
            // The email sub-object is built only when the email aspect is present. Without that
            // aspect, the email field is left untouched even if email properties exist.
            doc.setEmail(new FoundationEmailMapping(props));
        }

        // mapping for COMMON PROPERTIES ADDITIVE_ASPECTS
        QName producerNumber = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_PRODUCER_NUMBER);
        if (props.containsKey(producerNumber) && !props.get(producerNumber).isEmpty()) {
            doc.setProducerNumber(props.get(producerNumber).get(0));
        }
        QName parties = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_PARTIES);
        if (props.containsKey(parties) && !props.get(parties).isEmpty()) {
            // The whole value list is passed, not just its first entry, because each element
            // encodes one party as role:id, which FoundationMappingUtils.toParties decodes.
            doc.setParties(FoundationMappingUtils.toParties(props.get(parties)));
        }
        QName company2 = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_COMPANY_2);
        if (props.containsKey(company2) && !props.get(company2).isEmpty()) {
            doc.setCompany2(props.get(company2).get(0));
        }

        // return input document
        return doc;
    }


    /**
     * fill builds this class only for inbound documents. The constructor populates the inherited
     * Inbound fields from the property map and aspects, using the same present-and-non-empty rule
     * as fill.
     */
    static class InboundMapping extends Inbound {
        InboundMapping(Map<QName, List<String>> props, List<QName> aspects) {
            //mapping for BUNDLE_ID
            QName originSystemBundleId = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_BUNDLE_ID);
            // The origin-system bundle id property fills bundleId here, while OutboundMapping
            // stores the same property as collectionId.
            if (props.containsKey(originSystemBundleId) && !props.get(originSystemBundleId).isEmpty()) {
                this.setBundleId(props.get(originSystemBundleId).get(0));
            }

            //mapping for INBOUND_CHANNEL
            QName channel = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_CHANNEL);
            if (props.containsKey(channel) && !props.get(channel).isEmpty()) {
                // The channel property is shared with outbound documents, but here it is parsed
                // with the inbound channel enum inherited from Inbound.
                this.setChannel(ChannelEnumInbound.fromValue(props.get(channel).get(0)));
            }

            //mapping for INBOUND_IMPRINT
            QName imprint = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_IMPRINT);
            if (props.containsKey(imprint) && !props.get(imprint).isEmpty()) {
                this.setImprint(props.get(imprint).get(0));
            }

            //mapping for INBOUND_INDEXING_COMMENT
            QName indexingComment = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_INDEXING_COMMENT);
            if (props.containsKey(indexingComment) && !props.get(indexingComment).isEmpty()) {
                this.setIndexingComment(props.get(indexingComment).get(0));
            }

            //mapping for INBOUND_INDEXING_DATE
            QName indexingDate = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_INDEXING_DATE);
            if (props.containsKey(indexingDate) && !props.get(indexingDate).isEmpty()) {
                // Like the document date, the indexing date and the scan date below are parsed
                // from strings with MapperUtils.stringToDate.
                this.setIndexingDate(MapperUtils.stringToDate(props.get(indexingDate).get(0)));
            }

            //mapping for INBOUND_INDEXING_OPERATOR
            QName indexingOperator = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_INDEXING_OPERATOR);
            if (props.containsKey(indexingOperator) && !props.get(indexingOperator).isEmpty()) {
                this.setIndexingOperator(props.get(indexingOperator).get(0));
            }

            //mapping for INBOUND_SCAN_DATE
            QName scanDate = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_SCAN_DATE);
            if (props.containsKey(scanDate) && !props.get(scanDate).isEmpty()) {
                this.setScanDate(MapperUtils.stringToDate(props.get(scanDate).get(0)));
            }

            //mapping for INBOUND_SCANNER
            QName scanner = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_SCANNER);
            if (props.containsKey(scanner) && !props.get(scanner).isEmpty()) {
                this.setScanner(props.get(scanner).get(0));
            }

            //mapping for INBOUND_SCAN_OPERATOR
            QName scanOperator = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_SCAN_OPERATOR);
            if (props.containsKey(scanOperator) && !props.get(scanOperator).isEmpty()) {
                this.setScanOperator(props.get(scanOperator).get(0));
            }

            //mapping for INBOUND_SCAN_PREPARER
            QName scanPreparer = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_SCAN_PREPARER);
            if (props.containsKey(scanPreparer) && !props.get(scanPreparer).isEmpty()) {
                this.setScanPreparer(props.get(scanPreparer).get(0));
            }

            //mapping for INBOUND_SCAN_LOCATION
            QName scanLocation = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_SCAN_LOCATION);
            if (props.containsKey(scanLocation) && !props.get(scanLocation).isEmpty()) {
                this.setScanLocation(props.get(scanLocation).get(0));
            }

            //mapping for ARCHIVE_INFO
            if (aspects.contains(MapperUtils.alfToApix(BriritixModel.ASPECT_BRIRITIX_ARCHIVE_INFO))) {
                // An ArchiveInfo is created whenever the aspect is present, even if neither box id
                // nor archive type is set, so the aspect alone yields an empty ArchiveInfo rather
                // than none.
                ArchiveInfo archiveInfo = new ArchiveInfo();

                QName boxId = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_BOX_ID);
                if (props.containsKey(boxId) && !props.get(boxId).isEmpty()) {
                    archiveInfo.setBoxId(props.get(boxId).get(0));
                }
                QName archiveType = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ARCHIVE_TYPE);
                if (props.containsKey(archiveType) && !props.get(archiveType).isEmpty()) {
                    archiveInfo.setArchiveType(ArchiveInfo.ArchiveTypeEnum.fromValue(props.get(archiveType).get(0)));
                }

                this.setArchiveInfo(archiveInfo);
            }

            //mapping for INBOUND_COMPLAINT
            this.setComplaint(aspects.contains(MapperUtils.alfToApix(BriritixModel.ASPECT_BRIRITIX_COMPLAINT)));
        }
    }

    /**
     * This is the outbound counterpart of InboundMapping. It reads only properties, so the aspects
     * are not passed in.
     */
    static class OutboundMapping extends Outbound {
        OutboundMapping(Map<QName, List<String>> props) {
            //mapping for OUTBOUND_CHANNEL
            QName channel = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_CHANNEL);
            if (props.containsKey(channel) && !props.get(channel).isEmpty()) {
                // This is the same channel property as on inbound documents, but here it is parsed
                // with the outbound channel enum.
                this.setChannel(ChannelEnumOutbound.fromValue(props.get(channel).get(0)));
            }

            //mapping for COLLECTION_ID
            QName originSystemBundleId = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_BUNDLE_ID);
            if (props.containsKey(originSystemBundleId) && !props.get(originSystemBundleId).isEmpty()) {
                this.setCollectionId(props.get(originSystemBundleId).get(0));
            }
        }
    }

    /**
     * fill does not build this class; callers construct it from a node's property map. It reads
     * the signing status and the signing date with the same first-value rule as fill.
     */
    public static class DigitalSignatureMapping extends DigitalSignature {
        public DigitalSignatureMapping(Map<QName, List<String>> props) {
            //mapping for SIGNED_STATUS
            QName signedStatus = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_SIGNED_STATUS);
            if (props.containsKey(signedStatus) && !props.get(signedStatus).isEmpty()) {
                this.setSignedStatus(SignedStatus.fromValue(props.get(signedStatus).get(0)));
            }

            //mapping for SIGNING_DATE
            QName signingDate = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_SIGNING_DATE);
            if (props.containsKey(signingDate) && !props.get(signingDate).isEmpty()) {
                this.setSigningDate(MapperUtils.stringToDate(props.get(signingDate).get(0)));
            }
        }
    }
}

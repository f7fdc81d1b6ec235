/*
 * Builds a PartnerDocument from a node's metadata property map. initializeDocument first picks the
 * concrete subtype from the partner category, and only AML is accepted. The shared foundation
 * mapper then fills the common fields. Partner fields and a separately assembled origin system are
 * added last. Each property is copied only when present with at least one value, and then only its
 * first value is used.
 */
package be.briritix.ecm.alfresco.foundation.mapping.partner;

import be.briritix.alfresco.models.PartnerModel;
import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.foundation.mapping.AlfredApiToFoundationMapper;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.partner.AmlDocument;
import be.briritix.ecm.api.model.partner.PartnerCategory;
import be.briritix.ecm.api.model.partner.PartnerDocument;
import be.briritix.ecm.api.model.partner.PartnerDocumentType;
import be.briritix.ecm.api.model.partner.PartnerOriginSystem;
import be.briritix.ecm.api.model.partner.PartnerOriginSystemName;

import eu.xenit.apix.data.QName;
import eu.xenit.apix.node.NodeMetadata;

import java.util.List;
import java.util.Map;

public class AlfredApiToPartnerMapper {

    public static PartnerDocument getDocument(NodeMetadata nodeMetadata) {
        Map<QName, List<String>> props = nodeMetadata.properties;

        // The subtype is chosen before any other property is read, so an unsupported category
        // throws here and no other fields are mapped.
        PartnerDocument doc = AlfredApiToFoundationMapper.fill(initializeDocument(nodeMetadata), nodeMetadata);

        // Partner specific
        QName category = MapperUtils.alfToApix(PartnerModel.PROP_PARTNER_CATEGORY);
        // A missing key or an empty list leaves the field unset, and any further values in the
        // list are ignored.
        if (props.containsKey(category) && !props.get(category).isEmpty()) {
            doc.setCategory(PartnerCategory.fromValue(props.get(category).get(0)));
        }

        QName docType = MapperUtils.alfToApix(PartnerModel.PROP_PARTNER_DOCUMENT_TYPE);
        if (props.containsKey(docType) && !props.get(docType).isEmpty()) {
            doc.setDocumentType(PartnerDocumentType.fromValue(props.get(docType).get(0)));
        }

        // The policy-number property is stored as the document's contract number.
        QName policyNumber = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_POLICY_NUMBER);
        if (props.containsKey(policyNumber) && !props.get(policyNumber).isEmpty()) {
            doc.setContractNumber(props.get(policyNumber).get(0));
        }

        // Origin System
        doc.setOriginSystem(getOriginSystem(props));

        return doc;
    }

    private static PartnerDocument initializeDocument(NodeMetadata nodeMetadata) {
        List<String> categories = nodeMetadata.properties.get(MapperUtils.alfToApix(PartnerModel.PROP_PARTNER_CATEGORY));
        // A missing or empty category becomes null, which fails isAml and leads to the exception
        // below.
        String category = categories == null || categories.isEmpty() ? null : categories.get(0);

        if (isAml(category)) {
            return new AmlDocument();
        }

        // For example, a node with no category yields the message ending in "category null".
        throw new IllegalArgumentException(
            "ECM-API can not yet handle Partner documents of category " + category);
    }

    private static boolean isAml(String category) {
        // This is an exact, case-sensitive match against the enum's string form, and a null
        // category returns false.
        return PartnerCategory.AML.toString().equals(category);
    }

    /**
     * Each of the four fields is set only when its property is present and non-empty, using the
     * first value.
     */
    private static PartnerOriginSystem getOriginSystem(Map<QName, List<String>> props ) {
        PartnerOriginSystem os = new PartnerOriginSystem();

        QName originSystemName = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME);
        if (props.containsKey(originSystemName) && !props.get(originSystemName).isEmpty()) {
            os.setName(PartnerOriginSystemName.fromValue(props.get(originSystemName).get(0)));
        }

        QName originSystemKey = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_KEY);
        if (props.containsKey(originSystemKey) && !props.get(originSystemKey).isEmpty()) {
            os.setKey(props.get(originSystemKey).get(0));
        }

        QName originSystemJobName = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME);
        if (props.containsKey(originSystemJobName) && !props.get(originSystemJobName).isEmpty()) {
            os.setJobName(props.get(originSystemJobName).get(0));
        }

        QName originSystemDepartment = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_DEPARTMENT);
        if (props.containsKey(originSystemDepartment) && !props.get(originSystemDepartment).isEmpty()) {
            os.setDepartment(props.get(originSystemDepartment).get(0));
        }

        return os;
    }



}

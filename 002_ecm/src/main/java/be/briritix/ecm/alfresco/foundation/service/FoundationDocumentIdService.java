/*
 * Maps between document ids and repository nodes in both directions. retrieveNodeRef passes the id
 * through DocumentIdUtil.extractId, searches for nodes of the given type whose document UUID
 * property equals the result, and requires exactly one existing hit. getDocumentIdFromAlfresco
 * reads the UUID and line-of-business properties from node metadata and joins them through
 * DocumentIdUtil with a suffix derived from the line of business. The one-argument lookup uses the
 * Briritix document type, and metadata comes from the INodeService held by the parent class.
 */
package be.briritix.ecm.alfresco.foundation.service;

import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.api.exceptions.NodeNotFoundException;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.alfresco.service.AbstractDocumentIdService;
import be.briritix.ecm.alfresco.service.SearchService;
import be.briritix.ecm.alfresco.utils.DocumentIdUtil;

import eu.xenit.apix.data.NodeRef;
import eu.xenit.apix.data.QName;
import eu.xenit.apix.node.INodeService;
import eu.xenit.apix.node.NodeMetadata;

import java.util.List;
import java.util.Map;

public class FoundationDocumentIdService extends AbstractDocumentIdService {

    private SearchService searchService;

    public FoundationDocumentIdService(INodeService nodeService, SearchService searchService) {
        super(nodeService);
        this.searchService = searchService;
    }

    @Override
    public NodeRef retrieveNodeRef(String documentId) {
        return retrieveNodeRef(MapperUtils.alfToApix(BriritixModel.TYPE_BRIRITIX_DOCUMENT), documentId);
    }

    @Override
    public NodeRef retrieveNodeRef(QName docType, String documentId) {
        // Null or empty ids are rejected here, before any search runs.
        if(documentId == null || documentId.isEmpty()) throw new IllegalArgumentException("No documentId provided");
        String id = DocumentIdUtil.extractId(documentId);
        List<NodeRef> nodeRefs = searchService.getNodesByPropertyValue(
                docType, MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_DOCUMENT_UUID), id);
        // Zero hits throw NodeNotFoundException carrying the full documentId. Several hits throw
        // IllegalStateException, because one UUID has to identify a single node.
        if(nodeRefs.isEmpty()) {
            throw new NodeNotFoundException("No node of type " + docType + " with this documentId found", documentId);
        } else if(nodeRefs.size() != 1) {
            throw new IllegalStateException("Searching for documentId found more than one node: " + id);
        } else {
            NodeRef document = nodeRefs.get(0);
            // The single hit still goes through the parent's existence check before it is
            // returned.
            checkIfNodeExists(document);
            return document;
        }
    }

    @Override
    public String getDocumentIdFromAlfresco(NodeRef nodeRef) {
        NodeMetadata metadata = nodeService.getMetadata(nodeRef);
        // Both properties are required, so a missing value throws instead of producing a partial
        // id.
        String documentUuid = getPropertyThatShouldExist(metadata, MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_DOCUMENT_UUID));
        String lob = getPropertyThatShouldExist(metadata, MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_LINE_OF_BUSINESS));
        return DocumentIdUtil.buildDocumentId(documentUuid, lobToDocumentIdSuffix(lob));
    }

    /**
     * LIFE and LIFE_LEGACY match case-sensitively and both give "life"; the other named values
     * match ignoring case. Any other value is lowercased with its underscores removed, so
     * "NON_LIFE" gives "nonlife", while "COMMON_NONLIFE" keeps its hyphen as "common-nonlife".
     */
    private static String lobToDocumentIdSuffix(String lob) {
        if("LIFE".equals(lob) || "LIFE_LEGACY".equals(lob)) {
            return "life";
        } else if("COMMON_LIFE".equalsIgnoreCase(lob)) {
            return "common-life";
        } else if("COMMON_NONLIFE".equalsIgnoreCase(lob)) {
            return "common-nonlife";
        } else if("PARTNER".equalsIgnoreCase(lob)) {
            return "partner";
        }
        else if("partner".equalsIgnoreCase(lob)) {
            return "partner";
        }
        else if("mortgage".equalsIgnoreCase(lob)) {
            return "mortgage";
        }
        // Any other line of business: lowercase without underscores
        return lob.toLowerCase().replace("_", "");
    }

    /**
     * Takes the first value of a multi-valued property. An absent key, an empty list or a null
     * first value all end in IllegalStateException, so callers never receive null.
     */
    private static String getPropertyThatShouldExist(NodeMetadata nodeMetadata, QName property) {
        Map<QName, List<String>> props = nodeMetadata.properties;
        String ret = null;
        if(props.containsKey(property) && !props.get(property).isEmpty()) {
            ret = props.get(property).get(0);
        }
        if(ret == null) {
            throw new IllegalStateException("Searching for non-existing property: " + property.toString());
        }
        return ret;
    }
}

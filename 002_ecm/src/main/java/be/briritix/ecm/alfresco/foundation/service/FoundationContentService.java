/*
 * Extends AbstractContentService to read file names and content for nodes. It adds overloads that
 * take a document id, resolve it to a NodeRef through DocumentIdService, and then delegate to the
 * NodeRef versions. The file name is taken from the stored original-file-name property.
 */
package be.briritix.ecm.alfresco.foundation.service;

import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.service.AbstractContentService;
import be.briritix.ecm.alfresco.service.DocumentIdService;
import be.briritix.ecm.alfresco.service.PropertyService;

import eu.xenit.apix.content.IContentService;
import eu.xenit.apix.data.ContentInputStream;
import eu.xenit.apix.data.NodeRef;
import eu.xenit.apix.data.QName;
import eu.xenit.apix.node.INodeService;

import java.util.List;
import java.util.Map;

public class FoundationContentService extends AbstractContentService {

    private final DocumentIdService documentIdService;

    public FoundationContentService(INodeService nodeService, IContentService contentService,
            PropertyService propertyService, DryRunService dryRunService, DocumentIdService documentIdService) {
        super(nodeService, contentService, propertyService, dryRunService);
        this.documentIdService = documentIdService;
    }

    @Override
    public String getFileName(NodeRef nodeRef) {

        // The Alfresco model QName is rebuilt from its string form as an API QName so that it
        // matches the keys of the metadata property map.
        QName originalFileName = new QName(BriritixModel.PROP_BRIRITIX_ORIGINAL_FILE_NAME.toString());

        Map<QName, List<String>> props = nodeService.getMetadata(nodeRef).properties;

        String fileName = null;
        // Returns null when the property is absent or holds an empty list; when several values
        // exist, only the first is used.
        if (props.containsKey(originalFileName) && !props.get(originalFileName).isEmpty()) {
            fileName = props.get(originalFileName).get(0);
        }
        return fileName;
    }

    public String getFileName(String documentId) {

        // The id is resolved first; what happens for an unknown id is decided by retrieveNodeRef.
        NodeRef targetNodeRef = documentIdService.retrieveNodeRef(documentId);

        return getFileName(targetNodeRef);
    }

    public ContentInputStream getContentInputStream(String documentId) {

        NodeRef targetNodeRef = documentIdService.retrieveNodeRef(documentId);

        // Delegates to the inherited NodeRef overload once the id has been resolved.
        return getContentInputStream(targetNodeRef);
    }
}

/*
 * Base for DocumentIdService implementations that holds the INodeService they query.
 * checkIfNodeExists lets subclasses turn an unknown node reference into NodeNotFoundException,
 * carrying the reference text, before they work on it.
 */
package be.briritix.ecm.alfresco.service;

import be.briritix.ecm.alfresco.api.exceptions.NodeNotFoundException;

import eu.xenit.apix.data.NodeRef;
import eu.xenit.apix.node.INodeService;

public abstract class AbstractDocumentIdService implements DocumentIdService {


    protected INodeService nodeService;

    public AbstractDocumentIdService(INodeService nodeService) {
        this.nodeService = nodeService;
    }

    protected final void checkIfNodeExists(NodeRef nodeRef) throws NodeNotFoundException {
        if (!nodeService.exists(nodeRef)){
            throw new NodeNotFoundException("Node with this nodeRef doesn't exist", nodeRef.toString());
        }
    }

    
}

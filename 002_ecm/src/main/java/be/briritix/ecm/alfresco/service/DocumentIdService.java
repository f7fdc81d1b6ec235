/*
 * Maps document ids, optionally scoped by document type, to repository node references and back.
 */
package be.briritix.ecm.alfresco.service;

import eu.xenit.apix.data.NodeRef;
import eu.xenit.apix.data.QName;

public interface DocumentIdService {


    NodeRef retrieveNodeRef(String id);
    
    NodeRef retrieveNodeRef(QName docType,String id);

    String getDocumentIdFromAlfresco(NodeRef nodeRef);



}

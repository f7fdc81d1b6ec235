/*
 * Looks up the DocumentBuilder for a type string, with the document type chosen by the caller.
 */
package be.briritix.ecm.alfresco.service;

import be.briritix.ecm.api.model.general.EcmDocument;

public interface DocumentBuilderFactory {

    <T extends EcmDocument> DocumentBuilder<T> getDocumentBuilder(String type);

}

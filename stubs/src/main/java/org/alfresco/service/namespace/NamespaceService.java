/* Stand-in for Alfresco's NamespaceService: the URI of a prefix, answered from the content models. */
package org.alfresco.service.namespace;

public interface NamespaceService {

    String DICTIONARY_MODEL_1_0_URI = "http://www.alfresco.org/model/dictionary/1.0";
    String SYSTEM_MODEL_1_0_URI = "http://www.alfresco.org/model/system/1.0";
    String CONTENT_MODEL_1_0_URI = "http://www.alfresco.org/model/content/1.0";

    String getNamespaceURI(String prefix);
}

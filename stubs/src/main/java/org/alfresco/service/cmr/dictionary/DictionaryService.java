/* Stand-in for Alfresco's DictionaryService: property definitions and the class hierarchy from the content models. */
package org.alfresco.service.cmr.dictionary;

import org.alfresco.service.namespace.QName;

public interface DictionaryService {

    /** Null when no loaded model declares the property. */
    PropertyDefinition getProperty(QName propertyName);

    boolean isSubClass(QName className, QName ofClassName);
}

/* Stand-in for Alfresco's DataTypeDefinition: the d: data type names and their Java classes. */
package org.alfresco.service.cmr.dictionary;

import static org.alfresco.service.namespace.NamespaceService.DICTIONARY_MODEL_1_0_URI;

import org.alfresco.service.namespace.QName;

/**
 * Declares a subset of Alfresco's data type constants and only two of its getters.
 */
public interface DataTypeDefinition {

    QName TEXT = QName.createQName(DICTIONARY_MODEL_1_0_URI, "text");
    QName MLTEXT = QName.createQName(DICTIONARY_MODEL_1_0_URI, "mltext");
    QName INT = QName.createQName(DICTIONARY_MODEL_1_0_URI, "int");
    QName DOUBLE = QName.createQName(DICTIONARY_MODEL_1_0_URI, "double");
    QName DATE = QName.createQName(DICTIONARY_MODEL_1_0_URI, "date");
    QName DATETIME = QName.createQName(DICTIONARY_MODEL_1_0_URI, "datetime");
    QName BOOLEAN = QName.createQName(DICTIONARY_MODEL_1_0_URI, "boolean");

    QName getName();

    String getJavaClassName();
}

/* Stand-in for Alfresco's PropertyDefinition. */
package org.alfresco.service.cmr.dictionary;

public interface PropertyDefinition {

    DataTypeDefinition getDataType();

    boolean isMultiValued();
}

/* Stand-in for Alfresco's PropertyDefinition. */
package org.alfresco.service.cmr.dictionary;

import org.alfresco.service.namespace.QName;

public interface PropertyDefinition {

    QName getName();

    DataTypeDefinition getDataType();

    boolean isMultiValued();

    String getDefaultValue();
}

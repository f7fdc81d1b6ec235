package be.briritix.alfresco.metadata;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adapter for generic document formats
 *
 * @param <NodeRefType> The native NodeRef type
 * @param <QNameType> The native QName type
 * @param <PropertyValueType> The native property value type
 */
public interface Adapter<NodeRefType, QNameType, PropertyValueType> {
    /**
     * Convert property values to a metadata document.
     *
     * @param nodeRef      nodeRef to convert
     * @param documentType QName of document to convert
     * @param properties   Map of properties to convert
     * @param aspects      aspects
     */
    MetadataDocument toDocument(NodeRefType nodeRef, QNameType documentType, Map<QNameType, PropertyValueType> properties, Collection<QNameType> aspects);

    Map<String, List<String>> convertProperties(Map<QNameType, PropertyValueType> properties);

    Set<String> convertAspects(Collection<QNameType> aspects);

    String convertNodeRef(NodeRefType nodeRef);

    String convertQName(QNameType qName);

    List<String> convertPropertyValue(QNameType key, PropertyValueType value) throws Exception;

    NodeRefType getNodeRef(MetadataDocument metadataDocument);

    QNameType getDocType(MetadataDocument metadataDocument);

    Map<QNameType, PropertyValueType> getProperties(MetadataDocument metadataDocument);

    Set<QNameType> getAspects(MetadataDocument metadataDocument);

    NodeRefType convertNodeRef(String nodeRef);

    QNameType convertQName(String qName);

    PropertyValueType convertPropertyValue(String key, List<String> value);
}

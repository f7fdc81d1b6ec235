package be.briritix.alfresco.metadata;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract implementation for an adapter
 *
 * @param <NodeRefType> type for a NodeRef
 * @param <QNameType> type for a QName
 * @param <PropertyValueType> type for a property value
 */
public abstract class AbstractAdapter<NodeRefType, QNameType, PropertyValueType> implements Adapter<NodeRefType, QNameType, PropertyValueType> {

    /**
     * Default implementation for {@link Adapter#toDocument(Object, Object, Map, Collection)}
     *
     * @param nodeRef NodeRef to convert
     * @param documentType QName of document
     * @param properties Map of properties to convert
     * @param aspects Collection of aspects to convert
     * @return a metadata document
     */
    @Override
    public MetadataDocument toDocument(NodeRefType nodeRef, QNameType documentType, Map<QNameType, PropertyValueType> properties, Collection<QNameType> aspects) {
        // Each part is converted on its own, so a null properties map becomes an empty map while
        // null aspects stay null.
        return new MetadataDocument(
                convertNodeRef(nodeRef),
                convertQName(documentType),
                convertProperties(properties),
                convertAspects(aspects)
        );
    }

    /**
     * Default implementation for {@link Adapter#convertProperties(Map)}
     *
     * @param properties Map of QName to PropertyValue
     * @return Map of String to List of String
     */
    @Override
    public Map<String, List<String>> convertProperties(Map<QNameType, PropertyValueType> properties) {
        // Always returns a mutable map, empty when no properties are given, so callers need no
        // null check.
        Map<String, List<String>> ret = new HashMap<String, List<String>>();
        if (properties == null) {
            return ret;
        }
        for (Map.Entry<QNameType, PropertyValueType> property : properties.entrySet()) {
            try {
                String key = convertQName(property.getKey());
                List<String> value = convertPropertyValue(property.getKey(), property.getValue());
                // A property whose value converts to null is left out, so its key is absent rather
                // than mapped to null. If two keys convert to the same string, the later entry in
                // iteration order wins.
                if (value != null) {
                    ret.put(key, value);
                }
            } catch (Exception e) {
                // Any single conversion failure aborts the whole map; no partial result is
                // returned.
                throw new IllegalStateException("Unable to convert property for metadata validation", e);
            }
        }
        return ret;
    }

    /**
     * Default implementation for {@link Adapter#convertAspects(Collection)}
     *
     * @param aspects Collection of QName
     * @return Set of String, or null if no aspects were given
     */
    @Override
    public Set<String> convertAspects(Collection<QNameType> aspects) {
        // Unlike getAspects, a null input stays null here instead of becoming an empty set.
        if (aspects == null) {
            return null;
        }
        // Keeps the input order of aspects; duplicates after conversion collapse to one entry.
        Set<String> ret = new LinkedHashSet<String>();
        for (QNameType aspect : aspects) {
            ret.add(convertQName(aspect));
        }
        return ret;
    }

    @Override
    public NodeRefType getNodeRef(MetadataDocument metadataDocument) {
        // A missing document or node reference yields null without calling convertNodeRef.
        if (metadataDocument == null || metadataDocument.getNodeRef() == null) {
            return null;
        }
        return convertNodeRef(metadataDocument.getNodeRef());
    }

    @Override
    public QNameType getDocType(MetadataDocument metadataDocument) {
        if (metadataDocument == null || metadataDocument.getDocType() == null) {
            return null;
        }
        return convertQName(metadataDocument.getDocType());
    }

    @Override
    public Map<QNameType, PropertyValueType> getProperties(MetadataDocument metadataDocument) {
        Map<String, List<String>> originalProps = metadataDocument.getProperties();
        Map<QNameType, PropertyValueType> ret = new HashMap<QNameType, PropertyValueType>();
        if (originalProps == null) {
            return ret;
        }
        for (Map.Entry<String, List<String>> property : originalProps.entrySet()) {
            QNameType key = convertQName(property.getKey());
            PropertyValueType value = convertPropertyValue(property.getKey(), property.getValue());
            // Unlike convertProperties, a null converted value is stored as an entry here.
            ret.put(key, value);
        }
        return ret;
    }

    @Override
    public Set<QNameType> getAspects(MetadataDocument metadataDocument) {
        Set<String> originalAspects = metadataDocument.getAspects();

        Set<QNameType> ret = new LinkedHashSet<QNameType>();
        // Missing aspects give an empty set, not null.
        if (originalAspects == null) {
            return ret;
        }
        for(String aspect : originalAspects) {
            ret.add(convertQName(aspect));
        }
        return ret;
    }
}

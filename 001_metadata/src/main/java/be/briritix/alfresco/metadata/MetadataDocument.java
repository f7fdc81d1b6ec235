/*
 * Holds one document's node reference, type, property map (name to list of string values) and
 * aspect set as plain strings, and is serializable. The constructors all end in the four-argument
 * one, which keeps the given collections as they are, while the copy constructor builds new ones.
 * Equality and hashing use all four fields.
 */
package be.briritix.alfresco.metadata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Generic metadata document
 */
public class MetadataDocument implements Serializable {
    private String nodeRef;
    private String docType;
    private Map<String, List<String>> properties;
    private Set<String> aspects;

    public MetadataDocument(String docType) {
        // Collections.emptyMap and emptySet are immutable, so putting into getProperties() on a
        // document made here throws UnsupportedOperationException.
        this(docType, Collections.<String, List<String>>emptyMap(), Collections.<String>emptySet());
    }

    public MetadataDocument(String docType, Map<String, List<String>> properties, Set<String> aspects) {
        // No node reference is set, so getNodeRef() returns null.
        this(null, docType, properties, aspects);
    }

    public MetadataDocument(String nodeRef, String docType, Map<String, List<String>> properties, Set<String> aspects) {
        this.nodeRef = nodeRef;
        this.docType = docType;
        // The caller's map and set are stored by reference, so later changes to them show through
        // this document.
        this.properties = properties;
        this.aspects = aspects;
    }

    public MetadataDocument(MetadataDocument object) {
        nodeRef = object.getNodeRef();
        docType = object.getDocType();
        // A null source map becomes an empty one, so the copy never has null properties.
        Map<String, List<String>> objectProperties = object.getProperties() == null
                ? Collections.<String, List<String>>emptyMap() : object.getProperties();
        properties = new HashMap<String, List<String>>(objectProperties.size());
        for (Map.Entry<String, List<String>> entry : objectProperties.entrySet()) {
            // Each value list is copied, so editing the copy's lists leaves the source alone; a
            // null value list makes the ArrayList constructor throw NullPointerException.
            List<String> value = new ArrayList<String>(entry.getValue());
            properties.put(entry.getKey(), value);
        }
        Set<String> objectAspects = object.getAspects() == null ? Collections.<String>emptySet() : object.getAspects();
        // A HashSet does not keep the source's iteration order, such as a LinkedHashSet's.
        aspects = new HashSet<String>(objectAspects.size());
        aspects.addAll(objectAspects);

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MetadataDocument that = (MetadataDocument) o;
        // Collections compare by content. A source with null properties copies to an empty map,
        // and null differs from an empty map, so that copy is not equal to its source.
        return Objects.equals(getNodeRef(), that.getNodeRef()) &&
                Objects.equals(getDocType(), that.getDocType()) &&
                Objects.equals(getProperties(), that.getProperties()) &&
                Objects.equals(getAspects(), that.getAspects());
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals. Changing a field through a setter changes the
        // hash of a document already stored in a hash set or map.
        return Objects.hash(getNodeRef(), getDocType(), getProperties(), getAspects());
    }

    public String getNodeRef() {
        return nodeRef;
    }

    public void setNodeRef(String nodeRef) {
        this.nodeRef = nodeRef;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public Map<String, List<String>> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, List<String>> properties) {
        this.properties = properties;
    }

    public Set<String> getAspects() {
        return aspects;
    }

    public void setAspects(Set<String> aspects) {
        this.aspects = aspects;
    }
}

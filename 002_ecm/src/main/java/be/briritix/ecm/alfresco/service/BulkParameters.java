/*
 * Collects string bulk options and accepts only keys from a supported list. Subclasses widen that
 * list by overriding supportedInclusionProperties, which is called once on first use and then
 * cached in supportedProperties.
 */
package be.briritix.ecm.alfresco.service;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BulkParameters {

    private List<String> supportedProperties;
    private final Map<String, String> properties = new HashMap<String, String>();

    /**
     * Implementing classes should override to add their own properties
     */
    protected List<String> supportedInclusionProperties() {
        return Arrays.asList("bulkSize");
    }

    public final List<String> getSupportedProperties() {
        // Computed lazily rather than in a constructor, so a subclass override is not called
        // before that subclass has finished initialising.
        if (supportedProperties == null) {
            supportedProperties = supportedInclusionProperties();
        }
        return supportedProperties;
    }

    /**
     * Unsupported keys throw IllegalArgumentException, and a repeated key overwrites the earlier
     * value.
     */
    public final void addProperty(String key, String value) {
        if (!isSupportedProperty(key)) {
            throw new IllegalArgumentException("BulkParameters key '" + key + "' not supported");
        }
        properties.put(key, value);
    }

    public final boolean isSupportedProperty(String key) {
        return getSupportedProperties().contains(key);
    }

    public boolean containsProperties() {
        return !properties.isEmpty();
    }

    /**
     * Returns the internal map itself, so changes made by the caller affect this object and
     * containsProperties.
     */
    public final Map<String, String> getProperties() {
        return properties;
    }
}

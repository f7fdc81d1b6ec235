package be.briritix.ecm.alfresco.service;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ResponseInclusion {

    private List<String> supportedInclusionProperties;
    private final Map<String, Boolean> inclusionProperties = new HashMap<>();

    /**
     * All inclusion properties this service supports (if any)
     */
    protected List<String> supportedInclusionProperties() {
        return Arrays.asList();
    }

    /**
     * All inclusion properties this service supports (if any), computed once and cached
     */
    public final List<String> getSupportedInclusionProperties() {
        if(supportedInclusionProperties == null) {
            supportedInclusionProperties = supportedInclusionProperties();
        }
        return supportedInclusionProperties;
    }

    /**
     * Specify whether to include or exclude a particular property
     */
    public final void addInclusionProperty(String key, boolean value) {
        if (isSupportedInclusionProperty(key)) {
            inclusionProperties.put(key, value);
        } else {
            throw new IllegalArgumentException("Inclusion key '" + key + "' not supported");
        }
    }

    public final boolean isSupportedInclusionProperty(String key) {
        return getSupportedInclusionProperties().contains(key);
    }

    public boolean containsInclusionProperties() {
        return !inclusionProperties.isEmpty();
    }

    public final Map<String, Boolean> getInclusionProperties() {
        return inclusionProperties;
    }
}

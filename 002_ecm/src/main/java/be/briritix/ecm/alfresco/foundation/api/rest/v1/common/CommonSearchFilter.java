package be.briritix.ecm.alfresco.foundation.api.rest.v1.common;

import be.briritix.ecm.alfresco.foundation.service.FoundationSearchFilter;

import java.util.Map;

/**
 * Base Filter for Common API calls.
 */
public abstract class CommonSearchFilter extends FoundationSearchFilter {
    /**
     * A map of the filter properties that can occur in the request and their corresponding internal QName.
     *
     * @return a map with all filter properties.
     */
    @Override
    protected Map<String, String> supportedFilterPropertiesAndTheirQName() {
        final Map<String, String> supportedPropertyFilters = super.supportedFilterPropertiesAndTheirQName();

        supportedPropertyFilters.put("brand",   "{briritix.model}brand");

        return supportedPropertyFilters;
    }
}

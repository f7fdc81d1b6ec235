package be.briritix.ecm.alfresco.foundation.service;

import java.util.Map;

/**
 * Finds the documents whose original file name matches a pattern (e.g. {@code name*}).
 */
public class NonLifeEmailSearchFilter extends FoundationSearchFilter {

    public NonLifeEmailSearchFilter(String fileNamePattern) {
        addFilterProperty("originalFileName", fileNamePattern);
    }

    @Override
    protected Map<String, String> supportedFilterPropertiesAndTheirQName() {
        Map<String, String> ret = super.supportedFilterPropertiesAndTheirQName();
        ret.put("originalFileName", "{briritix.model}originalFileName");
        return ret;
    }
}

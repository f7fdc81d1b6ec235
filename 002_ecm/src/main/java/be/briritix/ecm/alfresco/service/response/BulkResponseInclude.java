/*
 * Supplies the inclusion property names accepted for bulk responses through the overridden
 * supportedInclusionProperties hook of ResponseInclusion.
 */
package be.briritix.ecm.alfresco.service.response;

import be.briritix.ecm.alfresco.service.ResponseInclusion;

import java.util.Arrays;
import java.util.List;

public class BulkResponseInclude extends ResponseInclusion {

    @Override
    protected List<String> supportedInclusionProperties() {
        // Arrays.asList gives a fixed-size list, so callers cannot add entries to it.
        return Arrays.asList("includeSuccesses", "includeFailures");
    }

}

package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the WinstC documents.
 */
public class SearchWinstCFilter extends AbstractCommonSearchFilter {

    public SearchWinstCFilter() {
        super(POLICY, "subType", "targetSystemName");
    }
}

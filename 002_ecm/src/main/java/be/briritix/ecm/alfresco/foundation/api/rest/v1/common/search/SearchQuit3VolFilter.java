package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the Quit3Vol documents.
 */
public class SearchQuit3VolFilter extends AbstractCommonSearchFilter {

    public SearchQuit3VolFilter() {
        super(POLICY, "period", "startDate", "endDate");
    }
}

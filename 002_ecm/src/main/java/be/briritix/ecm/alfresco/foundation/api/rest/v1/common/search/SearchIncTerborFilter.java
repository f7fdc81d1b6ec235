package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the IncTerbor documents.
 */
public class SearchIncTerborFilter extends AbstractCommonSearchFilter {

    public SearchIncTerborFilter() {
        super(PRODUCER, "period", "startDate", "endDate");
    }
}

package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the IncRekuit documents.
 */
public class SearchIncRekuitFilter extends AbstractCommonSearchFilter {

    public SearchIncRekuitFilter() {
        super(PRODUCER, "period", "startDate", "endDate");
    }
}

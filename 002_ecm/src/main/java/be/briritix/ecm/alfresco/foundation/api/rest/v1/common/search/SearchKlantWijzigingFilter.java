package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the KlantWijziging documents.
 */
public class SearchKlantWijzigingFilter extends AbstractCommonSearchFilter {

    public SearchKlantWijzigingFilter() {
        super(PRODUCER, "period", "startDate", "endDate");
    }
}

package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the Reglement documents.
 */
public class SearchRegulationsFilter extends AbstractCommonSearchFilter {

    public SearchRegulationsFilter() {
        super(new String[] {"producerNumber"}, "language", "reportType");
    }
}

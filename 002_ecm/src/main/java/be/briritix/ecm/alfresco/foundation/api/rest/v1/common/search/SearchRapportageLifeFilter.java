package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the RapportageLife documents.
 */
public class SearchRapportageLifeFilter extends AbstractCommonSearchFilter {

    public SearchRapportageLifeFilter() {
        super(PRODUCER);
    }
}

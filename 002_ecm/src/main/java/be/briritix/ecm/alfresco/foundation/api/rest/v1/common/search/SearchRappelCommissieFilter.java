package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the LifeRappelCommissie documents.
 */
public class SearchRappelCommissieFilter extends AbstractCommonSearchFilter {

    public SearchRappelCommissieFilter() {
        super(PRODUCER, "applicableYear");
    }
}

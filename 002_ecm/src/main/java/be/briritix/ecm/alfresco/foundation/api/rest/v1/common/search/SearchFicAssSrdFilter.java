package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the FicAssSrd documents.
 */
public class SearchFicAssSrdFilter extends AbstractCommonSearchFilter {

    public SearchFicAssSrdFilter() {
        super(POLICY, "reference");
    }
}

/*
 * Same PRODUCER setting and filter names as the other LifeAction filters, passed to the shared
 * base filter.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the LifeActionNGP documents.
 */
public class SearchLifeActionNGPFilter extends AbstractCommonSearchFilter {

    public SearchLifeActionNGPFilter() {
        super(PRODUCER, "applicableYear", "subType", "dateSentFrom", "dateSentTo");
    }
}

/*
 * Passes PRODUCER plus applicableYear, subType, dateSentFrom and dateSentTo to the shared base
 * search filter.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the LifeActionVAPZ documents.
 */
public class SearchLifeActionVAPZFilter extends AbstractCommonSearchFilter {

    public SearchLifeActionVAPZFilter() {
        super(PRODUCER, "applicableYear", "subType", "dateSentFrom", "dateSentTo");
    }
}

/*
 * Hands the shared base search filter the PRODUCER setting and the applicableYear, subType,
 * dateSentFrom and dateSentTo filter names.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the LifeAction80PCT documents.
 */
public class SearchLifeAction80PCTFilter extends AbstractCommonSearchFilter {

    public SearchLifeAction80PCTFilter() {
        super(PRODUCER, "applicableYear", "subType", "dateSentFrom", "dateSentTo");
    }
}

/*
 * Like the other LifeAction filters: PRODUCER with applicableYear, subType and the
 * dateSentFrom/dateSentTo range names.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the LifeActionVRST documents.
 */
public class SearchLifeActionVRSTFilter extends AbstractCommonSearchFilter {

    public SearchLifeActionVRSTFilter() {
        super(PRODUCER, "applicableYear", "subType", "dateSentFrom", "dateSentTo");
    }
}

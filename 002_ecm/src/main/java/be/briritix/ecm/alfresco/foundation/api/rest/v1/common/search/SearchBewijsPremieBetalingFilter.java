/*
 * Search filter for BewijsPremieBetaling documents, accepting the policy keys plus subType,
 * mortgage, invalidity and advance as filter properties.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the BewijsPremieBetaling documents.
 */
public class SearchBewijsPremieBetalingFilter extends AbstractCommonSearchFilter {

    public SearchBewijsPremieBetalingFilter() {
        super(POLICY, "subType", "mortgage", "invalidity", "advance");
    }
}

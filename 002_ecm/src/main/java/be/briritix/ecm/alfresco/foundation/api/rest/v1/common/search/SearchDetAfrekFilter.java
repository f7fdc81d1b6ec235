package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the DetAfrek documents.
 */
public class SearchDetAfrekFilter extends AbstractCommonSearchFilter {

    public SearchDetAfrekFilter() {
        super(POLICY, "subType", "declarationNumber", "period", "startDate", "endDate");
    }
}

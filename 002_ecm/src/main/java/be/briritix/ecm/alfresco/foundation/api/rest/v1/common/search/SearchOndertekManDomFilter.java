package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the OndertekManDom documents.
 */
public class SearchOndertekManDomFilter extends AbstractCommonSearchFilter {

    public SearchOndertekManDomFilter() {
        super(POLICY, "dateSignedFrom", "dateSignedTo");
    }
}

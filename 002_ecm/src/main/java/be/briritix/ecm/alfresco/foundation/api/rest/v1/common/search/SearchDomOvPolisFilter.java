package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the DomOvPolis documents.
 */
public class SearchDomOvPolisFilter extends AbstractCommonSearchFilter {

    public SearchDomOvPolisFilter() {
        super(POLICY, "policyNumberSuffix", "dateOfPaymentFrom", "dateOfPaymentTo");
    }
}

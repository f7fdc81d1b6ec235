package be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search;

/**
 * Search filter of the FinOvMantel documents.
 */
public class SearchFinOvMantelFilter extends AbstractCommonSearchFilter {

    public SearchFinOvMantelFilter() {
        super(POLICY, "dateOfPaymentFrom", "dateOfPaymentTo");
    }
}

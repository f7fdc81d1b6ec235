package be.briritix.ecm.api.model.health;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ClaimsHospIndDocument extends ClaimsHealthDocument {

    /**
     * @param value ignored; for a Hosp Individual document the
     *              policyNumberSuffix stays 0000
     */
    @Override
    public void setPolicyNumberSuffix(String value) {
    }

    @Override
    public HealthDocumentGroup getDocumentGroup() {
        return HealthDocumentGroup.CLAIMS_HOSP_INDIVIDUAL;
    }
}

package be.briritix.ecm.api.model.health;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ClaimsHealthGIDocument extends ClaimsHealthDocument {

    /**
     * @param value ignored; for a Guarranteed Income document the
     *              policyNumberSuffix stays 0000
     */
    @Override
    public void setPolicyNumberSuffix(String value) {
    }

    @Override
    public HealthDocumentGroup getDocumentGroup() {
        return HealthDocumentGroup.CLAIMS_HEALTH_GUARRANTEED_INCOME;
    }
}

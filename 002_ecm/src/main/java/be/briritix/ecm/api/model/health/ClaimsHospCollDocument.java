/*
 * Claims document whose group is fixed to CLAIMS_HOSP_COLLECTIVE; null properties are left out of
 * the JSON.
 */
package be.briritix.ecm.api.model.health;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ClaimsHospCollDocument extends ClaimsHealthDocument {

    @Override
    public HealthDocumentGroup getDocumentGroup() {
        return HealthDocumentGroup.CLAIMS_HOSP_COLLECTIVE;
    }
}

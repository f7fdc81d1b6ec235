package be.briritix.ecm.api.model.health;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Document for Product Hospitalisation Individual.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProdHospIndDocument extends HealthDocument {

    /**
     * Get the document group for Product Hospitalisation Individual
     *
     * @return the HealthDocument group for Product Hospitalisation Individual
     */
    @Override
    public HealthDocumentGroup getDocumentGroup() {
        return HealthDocumentGroup.PROD_HOSP_INDIVIDUAL;
    }
}

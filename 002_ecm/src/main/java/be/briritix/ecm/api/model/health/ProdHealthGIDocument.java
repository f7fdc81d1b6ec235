package be.briritix.ecm.api.model.health;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Document for Product Health GI.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProdHealthGIDocument extends HealthDocument {

    /**
     * Get the document group for Product Health GI
     *
     * @return the HealthDocument group for Product Health GI
     */
    @Override
    public HealthDocumentGroup getDocumentGroup() {
        return HealthDocumentGroup.PROD_HEALTH_GUARRANTEED_INCOME;
    }
}

package be.briritix.ecm.api.model.health;

import be.briritix.ecm.api.model.aspects.HasPolicyNumberSuffix;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

/**
 * Document for Product Hospitalisation Collective.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProdHospCollDocument extends HealthDocument implements HasPolicyNumberSuffix {

    @JsonProperty("policyNumberSuffix")
    @ApiModelProperty
    private String policyNumberSuffix;

    /**
     * Get policy number suffix
     *
     * @return Policy number suffix
     */
    @Override
    public String getPolicyNumberSuffix() {
        return policyNumberSuffix;
    }

    /**
     * Setter policy number suffix
     *
     * @param policyNumberSuffix Suffix of the policy
     */
    @Override
    public void setPolicyNumberSuffix(String policyNumberSuffix) {
        this.policyNumberSuffix = policyNumberSuffix;
    }

    /**
     * Get the document group for Product Hospitalisation Collective
     *
     * @return the HealthDocument group for Product Hospitalisation Collective
     */
    @Override
    public HealthDocumentGroup getDocumentGroup() {
        return HealthDocumentGroup.PROD_HOSP_COLLECTIVE;
    }
}

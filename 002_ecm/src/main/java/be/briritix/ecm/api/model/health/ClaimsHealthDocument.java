/*
 * Base for claims-side health documents. It adds a claim number, marked required in the API model,
 * and a policy number suffix to HealthDocument. Subclasses such as ClaimsHospCollDocument only
 * supply their document group.
 */
package be.briritix.ecm.api.model.health;

import be.briritix.ecm.api.model.aspects.HasClaimNumber;
import be.briritix.ecm.api.model.aspects.HasPolicyNumberSuffix;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

public abstract class ClaimsHealthDocument extends HealthDocument implements HasPolicyNumberSuffix, HasClaimNumber  {

	@JsonProperty("claimNumber")
	@ApiModelProperty(required = true)
	private String claimNumber;

	/**
	 * Defaults to 0000, so a document whose input omits the suffix still carries that value.
	 */
	@JsonProperty("policyNumberSuffix")
	@ApiModelProperty
	private String policyNumberSuffix = "0000";

	/**
	 * @return claimNumber
	 */
	@Override
	public String getClaimNumber() {
		return this.claimNumber;
	}

	/**
	 * @param value
	 *            the claimNumber to set
	 */
	@Override
	public void setClaimNumber(String value) {
		this.claimNumber = value;
	}

	/**
	 * @return policyNumberSuffix
	 */
	@Override
	public String getPolicyNumberSuffix() {
		return policyNumberSuffix;
	}

	/**
	 * @param value the policyNumberSuffix to set
	 */
	@Override
	public void setPolicyNumberSuffix(String value) {
		this.policyNumberSuffix = value;
	}
}

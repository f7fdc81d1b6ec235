/*
 * Adds the policy number, applicable year and the insurance taker's name parts to the common
 * document metadata.
 */
package be.briritix.ecm.api.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

@SuppressWarnings("UnusedDeclaration")
public class CommonPolicyDocument extends CommonDocument {
    /**
     * Policy number is kept as a string, so leading zeros and letters survive.
     */
    @JsonProperty(value = "policyNumber")
    @ApiModelProperty
    private String policyNumber;

    /**
     * Integer rather than int, so a missing year stays null instead of 0.
     */
    @JsonProperty(value = "applicableYear")
    @ApiModelProperty
    private Integer applicableYear;

    /**
     * Last and first name are separate fields with no combined form here.
     */
    @JsonProperty(value = "nameInsuranceTaker")
    @ApiModelProperty
    private String nameInsuranceTaker;

    @JsonProperty(value = "firstNameInsuranceTaker")
    @ApiModelProperty
    private String firstNameInsuranceTaker;


    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public Integer getApplicableYear() {
        return applicableYear;
    }

    public void setApplicableYear(Integer applicableYear) {
        this.applicableYear = applicableYear;
    }

    public String getNameInsuranceTaker() {
        return nameInsuranceTaker;
    }

    public void setNameInsuranceTaker(String nameInsuranceTaker) {
        this.nameInsuranceTaker = nameInsuranceTaker;
    }

    public String getFirstNameInsuranceTaker() {
        return firstNameInsuranceTaker;
    }

    public void setFirstNameInsuranceTaker(String firstNameInsuranceTaker) {
        this.firstNameInsuranceTaker = firstNameInsuranceTaker;
    }
}

package be.briritix.ecm.api.model.life;

import be.briritix.ecm.api.model.general.BririTixDocument;
import be.briritix.ecm.api.model.properties.Party;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Base document for Life.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description = "Contract- or claimnumber is mandatory.")
public class LifeDocument extends BririTixDocument {

    @JsonProperty("claimNumber")
    @ApiModelProperty
    private String claimNumber = null;

    @JsonProperty("contractNumber")
    @ApiModelProperty
    private String contractNumber = null;

    @JsonProperty("businessDocumentType")
    @ApiModelProperty
    private String businessDocumentType = null;

    @JsonProperty("parties")
    @ApiModelProperty(readOnly = true)
    private List<Party> parties = null;

    /**
     * Getter for the claimNumber property
     *
     * @return String: The claimnumber
     */
    public String getClaimNumber() {
        return claimNumber;
    }

    /**
     * Setter for the claimNumber property
     *
     * @param claimNumber Number of the claim
     */
    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    /**
     * Getter for the contractNumber property
     *
     * @return String: The contractnumber
     */
    public String getContractNumber() {
        return contractNumber;
    }

    /**
     * Setter for the contractNumber property
     *
     * @param contractNumber Number of the contract
     */
    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    /**
     * Getter for businessDocumentType property
     *
     * @return String: Type of the document
     */
    public String getBusinessDocumentType() {
        return businessDocumentType;
    }

    /**
     * Setter for businessDocumentType property
     *
     * @param businessDocumentType Type of the document
     */
    public void setBusinessDocumentType(String businessDocumentType) {
        this.businessDocumentType = businessDocumentType;
    }

    /**
     * Getter for the parties
     *
     * @return Parties of the document
     */
    @Override
    public List<Party> getParties() {
        return parties;
    }

    /**
     * Setter for the parties
     *
     * @param parties List of parties
     */
    @Override
    public void setParties(List<Party> parties) {
        this.parties = parties;
    }
}

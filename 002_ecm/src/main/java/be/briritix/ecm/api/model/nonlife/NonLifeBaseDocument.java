/*
 * Abstract JSON and Swagger model that adds the non-life fields shared by several document flows
 * to BririTixDocument: contract number, business document type, origin system, digital signature,
 * a QR string and a party list. The fields are reached through plain getters and setters, plus two
 * fluent setters that return this. Subclasses extend equals, hashCode and toString by calling
 * these versions first, so a document's identity is built up level by level. Beyond what the
 * parent compares, equality and hashing here cover only the contract number, the document type and
 * the origin system.
 */
package be.briritix.ecm.api.model.nonlife;

import be.briritix.ecm.api.model.general.BririTixDocument;
import be.briritix.ecm.api.model.properties.DigitalSignature;
import be.briritix.ecm.api.model.properties.NonLifeOriginSystemName;
import be.briritix.ecm.api.model.properties.Party;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotNull;

/**
 * NonLife base document that may be used for several flows
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel
public abstract class NonLifeBaseDocument extends BririTixDocument {

    /**
     * Because the class uses NON_NULL inclusion, this field and the other null-initialised fields
     * are left out of the JSON output until they are set.
     */
    @JsonProperty("contractNumber")
    @ApiModelProperty("")
    private String contractNumber = null; // NOSONAR
    @JsonProperty("businessDocumentType")
    @ApiModelProperty(required = true, value = "")
    private String businessDocumentType = null; // NOSONAR
    @JsonProperty("originSystemName")
    @ApiModelProperty(required = true, value = "")
    private NonLifeOriginSystemName originSystemName = null; // NOSONAR
    /**
     * Marked read-only in the generated API model, as is the party list; it takes no part in
     * equals, hashCode or toString.
     */
    @JsonProperty("digitalSignature")
    @ApiModelProperty(readOnly = true)
    private DigitalSignature digitalSignature = null; // NOSONAR
    @JsonProperty("qr")
    @ApiModelProperty
    private String qr = null; // NOSONAR;
    /**
     * Starts as an empty list rather than null, so it is written as an empty JSON array when no
     * parties are added; passing null to setParties makes NON_NULL drop it instead.
     */
    @JsonProperty("parties")
    @ApiModelProperty(readOnly = true)
    private List<Party> parties = new ArrayList<>(); //NOSONAR

    /**
     * Fluent setter that returns this typed as NonLifeBaseDocument, so calls can be chained on one
     * instance.
     */
    public NonLifeBaseDocument businessDocumentType(String businessDocumentType) {
        this.businessDocumentType = businessDocumentType;
        return this;
    }

    /**
     * Get contractNumber
     *
     * @return contractNumber
     **/
    @JsonProperty("contractNumber")
    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    /**
     * Get businessDocumentType
     *
     * @return businessDocumentType
     **/
    @NotNull
    @JsonProperty("businessDocumentType")
    public String getBusinessDocumentType() {
        // The @NotNull on this getter makes bean validation report a document whose type is unset;
        // the originSystemName getter is checked the same way.
        return businessDocumentType;
    }

    public void setBusinessDocumentType(String businessDocumentType) {
        this.businessDocumentType = businessDocumentType;
    }

    /**
     * Unlike businessDocumentType(...), this returns the BririTixDocument type, so a chain that
     * continues after it sees only parent members unless it casts.
     */
    public BririTixDocument originSystemName(NonLifeOriginSystemName originSystemName) {
        this.originSystemName = originSystemName;
        return this;
    }

    /**
     * Get originSystemName
     *
     * @return originSystemName
     **/
    @NotNull
    @JsonProperty("originSystemName")
    public NonLifeOriginSystemName getOriginSystemName() {
        return originSystemName;
    }

    public void setOriginSystemName(NonLifeOriginSystemName originSystemName) {
        this.originSystemName = originSystemName;
    }

    public DigitalSignature getDigitalSignature() {
        return digitalSignature;
    }

    public void setDigitalSignature(DigitalSignature digitalSignature) {
        this.digitalSignature = digitalSignature;
    }

    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }

    @Override
    public List<Party> getParties() {
        // Overrides the parent accessor so the parties come from this class's own field.
        return parties;
    }

    @Override
    public void setParties(List<Party> parties) {
        this.parties = parties;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means objects of different subclasses never
        // compare equal, even when every shared field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NonLifeBaseDocument nonLifeBaseDocument = (NonLifeBaseDocument) o;
        // The parent's fields are compared first, then the three fields below; hashCode combines
        // the same set, so equal objects hash alike.
        return super.equals(nonLifeBaseDocument) &&
                Objects.equals(this.contractNumber, nonLifeBaseDocument.contractNumber) &&
                Objects.equals(this.businessDocumentType, nonLifeBaseDocument.businessDocumentType) &&
                Objects.equals(this.originSystemName, nonLifeBaseDocument.originSystemName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), contractNumber, businessDocumentType, originSystemName);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class NonLifeBaseDocument {\n");
        // The parent's text is embedded first, followed by the three fields in a fixed order;
        // subclasses nest this output in the same way.
        sb.append(super.toString());
        sb.append("    businessDocumentType: ").append(toIndentedString(businessDocumentType)).append("\n");
        sb.append("    contractNumber: ").append(toIndentedString(contractNumber)).append("\n");
        sb.append("    originSystemName: ").append(toIndentedString(originSystemName)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    public static String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Each line break gains four spaces so that nested multi-line values stay indented; for
        // example "a\nb" becomes "a\n    b", and a null value becomes the text "null".
        return o.toString().replace("\n", "\n    ");
    }


}

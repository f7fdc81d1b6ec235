/*
 * Concrete non-life document model that adds a claim number and a target system to the shared base
 * fields. Its equals, hashCode and toString each call the base version first and then add these
 * two fields. As a result, two documents match only when all fields compared by the base classes
 * match and both additions match too.
 */
package be.briritix.ecm.api.model.nonlife;

import be.briritix.ecm.api.model.properties.NonLifeTargetSystemName;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel
public class NonLifeDocument extends NonLifeBaseDocument {

    /**
     * Like targetSystemName, this field is left out of the JSON output while it is null.
     */
    @JsonProperty("claimNumber")
    @ApiModelProperty("")
    private String claimNumber = null; // NOSONAR

    @JsonProperty("targetSystemName")
    @ApiModelProperty(required = true, value = "")
    private NonLifeTargetSystemName targetSystemName = null; // NOSONAR

    /**
     * Get targetSystemName
     *
     * @return targetSystemName
     **/
    @JsonProperty("targetSystemName")
    public NonLifeTargetSystemName getTargetSystemName() {
        return targetSystemName;
    }

    public void setTargetSystemName(NonLifeTargetSystemName targetSystemName) {
        this.targetSystemName = targetSystemName;
    }

    /**
     * Fluent setter that returns this typed as NonLifeDocument, so calls can be chained.
     */
    public NonLifeDocument claimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
        return this;
    }

    /**
     * Get claimNumber
     *
     * @return claimNumber
     **/
    @JsonProperty("claimNumber")
    public String getClaimNumber() {
        return claimNumber;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check keeps a NonLifeInboundDocument from equalling a NonLifeDocument;
        // the base equals repeats the check, which passes because the classes already match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NonLifeDocument nonLifeDocument = (NonLifeDocument) o;
        return super.equals(nonLifeDocument) &&
                Objects.equals(this.claimNumber, nonLifeDocument.claimNumber) &&
                Objects.equals(this.targetSystemName, nonLifeDocument.targetSystemName);
    }

    @Override
    public int hashCode() {
        // Combines the base hash with the two new fields, so it covers the same fields that equals
        // compares.
        return Objects.hash(super.hashCode(), claimNumber, targetSystemName);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class NonLifeDocument {\n");
        // The base class text, which itself embeds its own parent's text, comes before the two
        // fields listed here.
        sb.append(super.toString());
        sb.append("    claimNumber: ").append(toIndentedString(claimNumber)).append("\n");
        sb.append("    targetSystemName: ").append(toIndentedString(targetSystemName)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Inbound non-life document model that adds an Inbound value to NonLifeDocument and exposes it
 * through the InboundDocument interface accessors. Equality, hashing and the text form each extend
 * the parent's version with the inbound value.
 */
package be.briritix.ecm.api.model.nonlife;

import be.briritix.ecm.api.model.general.InboundDocument;
import be.briritix.ecm.api.model.properties.Inbound;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel
public class NonLifeInboundDocument extends NonLifeDocument implements InboundDocument {

    @ApiModelProperty("")
    private String businessReference = null;

    @JsonProperty("inbound")
    @ApiModelProperty(required = true, value = "")
    private Inbound inbound = null; // NOSONAR

    /**
     * Fluent setter that returns this as NonLifeInboundDocument, so a chain keeps the subtype.
     */
    public NonLifeInboundDocument inbound(Inbound inbound) {
        this.inbound = inbound;
        return this;
    }

    /**
     * Get inbound
     *
     * @return inbound
     **/
    @Override
    @JsonProperty("inbound")
    public Inbound getInbound() {
        // Implements the InboundDocument accessor; the value is marked required in the API model
        // and is left out of the JSON output while it is null.
        return inbound;
    }

    @Override
    public void setInbound(Inbound inbound) {
        this.inbound = inbound;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NonLifeInboundDocument nonLifeInboundDocument = (NonLifeInboundDocument) o;
        // The parent comparison runs first, then inbound; a differing inbound alone is enough to
        // make two otherwise equal documents unequal.
        return super.equals(nonLifeInboundDocument) && Objects.equals(this.inbound, nonLifeInboundDocument.inbound);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), inbound);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class NonLifeInboundDocument {\n");
        sb.append(super.toString());
        // toIndentedString is inherited from NonLifeBaseDocument, so a multi-line Inbound text is
        // indented under this label.
        sb.append("    inbound: ").append(toIndentedString(inbound)).append("\n");
        sb.append("}");
        return sb.toString();
    }


}

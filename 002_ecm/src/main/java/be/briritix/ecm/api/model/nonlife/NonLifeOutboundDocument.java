/*
 * Outbound variant of NonLifeDocument that implements OutboundDocument by adding a business
 * reference and an Outbound block, both documented as required. Equality and hashing combine the
 * inherited result with outbound, and toString nests the parent's output before the outbound line.
 */
package be.briritix.ecm.api.model.nonlife;

import be.briritix.ecm.api.model.general.OutboundDocument;
import be.briritix.ecm.api.model.properties.Outbound;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel
public class NonLifeOutboundDocument extends NonLifeDocument implements OutboundDocument {

  @ApiModelProperty(required = true)
  @JsonProperty("businessReference")
  private String businessReference = null;

  @ApiModelProperty(required = true, value = "")
  @JsonProperty("outbound")
  private Outbound outbound = null;

  @Override
  @JsonProperty("outbound")
  public Outbound getOutbound() {
    return outbound;
  }

  @Override
  public void setOutbound(Outbound outbound) {
    this.outbound = outbound;
  }

  /**
   * A fluent setter that returns this, so calls can be chained, for example new
   * NonLifeOutboundDocument().outbound(o).
   */
  public NonLifeOutboundDocument outbound(Outbound outbound) {
    this.outbound = outbound;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes means that an instance of a subclass never equals an instance of
    // this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NonLifeOutboundDocument document = (NonLifeOutboundDocument) o;
    return super.equals(document) && Objects.equals(outbound, document.outbound);
  }

  @Override
  public int hashCode() {
    // Feeds super.hashCode() into Objects.hash, so two objects that are equal under equals also
    // get matching hashes.
    return Objects.hash(super.hashCode(), outbound);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NonLifeOutboundDocument {\n");
    sb.append(super.toString());
    sb.append("    outbound: ").append(toIndentedString(outbound)).append("\n");
    sb.append("}");
    return sb.toString();
  }


}

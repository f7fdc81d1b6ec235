/*
 * Partner document model that extends BririTixDocument with a document type, category, contract
 * number, origin system, inbound data and a list of parties. Jackson binds these through
 * @JsonProperty names, and NON_NULL drops unset fields from the output. The Swagger description
 * lists documentType, category and contractNumber as mandatory. The getters and setters simply
 * read and write the fields, and the inbound and parties accessors override the parent's versions.
 */
package be.briritix.ecm.api.model.partner;

import be.briritix.ecm.api.model.general.BririTixDocument;
import be.briritix.ecm.api.model.properties.Inbound;
import be.briritix.ecm.api.model.properties.Party;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel(description = "documentType, category and contractNumber are mandatory.")
public class PartnerDocument extends BririTixDocument {

  @ApiModelProperty(readOnly = true)
  private Boolean medical = null;

  @ApiModelProperty(readOnly = true)
  private Boolean fraud = null;

  @ApiModelProperty
  @JsonProperty("documentType")
  private PartnerDocumentType documentType = null;

  @ApiModelProperty
  @JsonProperty("category")
  private PartnerCategory category = null;

  @ApiModelProperty
  @JsonProperty("contractNumber")
  private String contractNumber = null;

  @ApiModelProperty
  @JsonProperty("originSystem")
  private PartnerOriginSystem originSystem = null;

  @ApiModelProperty
  @JsonProperty("inbound")
  private Inbound inbound = null;

  /**
   * Starts as an empty list, so getParties returns a non-null list until setParties(null) is
   * called.
   */
  @ApiModelProperty(readOnly = false)
  @JsonProperty("parties")
  private List<Party> parties = new ArrayList<>();

  public PartnerDocumentType getDocumentType() {
    return documentType;
  }

  public void setDocumentType(PartnerDocumentType documentType) {
    this.documentType = documentType;
  }

  public PartnerCategory getCategory() {
    return category;
  }

  public void setCategory(PartnerCategory category) {
    this.category = category;
  }

  public String getContractNumber() {
    return contractNumber;
  }

  public void setContractNumber(String contractNumber) {
    this.contractNumber = contractNumber;
  }

  public PartnerOriginSystem getOriginSystem() {
    return originSystem;
  }

  public void setOriginSystem(PartnerOriginSystem originSystem) {
    this.originSystem = originSystem;
  }

  @Override
  public Inbound getInbound() {
    return inbound;
  }

  @Override
  public void setInbound(Inbound inbound) {
    this.inbound = inbound;
  }

  @Override
  public List<Party> getParties() {
    return parties;
  }

  @Override
  public void setParties(List<Party> parties) {
    // Stores the caller's list reference directly, so later changes to that list show up in this
    // document.
    this.parties = parties;
  }
}

/*
 * Data model for a non-life legacy document, which adds optional flags, enum classifications and
 * free-text references to the fields inherited from NonLifeBaseDocument. Jackson binds each field
 * to the JSON name given in its @JsonProperty, and Swagger documents it through @ApiModelProperty.
 * Every field except originSystemKey is only documented as optional. originSystemKey carries
 * @NotNull on its getter, so bean validation rejects a document without one. toString nests the
 * parent's output inside this class's braces and then appends a selection of the local fields.
 */
package be.briritix.ecm.api.model.nonlife;

import be.briritix.alfresco.models.NonlifeModel;
import be.briritix.ecm.api.model.properties.NonLifeTargetSystemName;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

/**
 * With NON_NULL, any field left null is left out of the JSON output, so an unset Boolean
 * disappears rather than showing as false.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel
public class NonLifeLegacyDocument extends NonLifeBaseDocument {

  /**
   * The wrapper Boolean allows three states: null means not given, which differs from an explicit
   * false.
   */
  public Boolean getRegisteredMail() {
    return registeredMail;
  }

  public void setRegisteredMail(Boolean registeredMail) {
    this.registeredMail = registeredMail;
  }

  public Boolean getUrgent() {
    return urgent;
  }

  public void setUrgent(Boolean urgent) {
    this.urgent = urgent;
  }

  /**
   * These enums come from NonlifeModel, so their accepted JSON values are decided there, not in
   * this class.
   */
  public NonlifeModel.PrimaryDocumentType getPrimaryDocumentType() {
    return primaryDocumentType;
  }

  public void setPrimaryDocumentType(NonlifeModel.PrimaryDocumentType primaryDocumentType) {
    this.primaryDocumentType = primaryDocumentType;
  }

  public NonlifeModel.SubType getSubType() {
    return subType;
  }

  public void setSubType(NonlifeModel.SubType subType) {
    this.subType = subType;
  }

  public NonlifeModel.DerivedDocumentType getDerivedDocumentType() {
    return derivedDocumentType;
  }

  public void setDerivedDocumentType(NonlifeModel.DerivedDocumentType derivedDocumentType) {
    this.derivedDocumentType = derivedDocumentType;
  }

  public String getDomain() {
    return domain;
  }

  public void setDomain(String domain) {
    this.domain = domain;
  }

  public NonlifeModel.ContractType getContractType() {
    return contractType;
  }

  public void setContractType(NonlifeModel.ContractType contractType) {
    this.contractType = contractType;
  }

  public String getFleetNumber() {
    return fleetNumber;
  }

  public void setFleetNumber(String fleetNumber) {
    this.fleetNumber = fleetNumber;
  }

  public String getParentContract() {
    return parentContract;
  }

  public void setParentContract(String parentContract) {
    this.parentContract = parentContract;
  }

  public Boolean getS2Pack() {
    return s2Pack;
  }

  public void setS2Pack(Boolean s2Pack) {
    this.s2Pack = s2Pack;
  }

  public Boolean getComplaint() {
    return complaint;
  }

  public void setComplaint(Boolean complaint) {
    this.complaint = complaint;
  }

  public String getMailboxBAL() {
    return mailboxBAL;
  }

  public void setMailboxBAL(String mailboxBAL) {
    this.mailboxBAL = mailboxBAL;
  }

  public NonlifeModel.ClientLanguage getClientLanguage() {
    return clientLanguage;
  }

  public void setClientLanguage(NonlifeModel.ClientLanguage clientLanguage) {
    this.clientLanguage = clientLanguage;
  }

  public String getProjectNumber() {
    return projectNumber;
  }

  public void setProjectNumber(String projectNumber) {
    this.projectNumber = projectNumber;
  }

  public String getMantel() {
    return mantel;
  }

  public void setMantel(String mantel) {
    this.mantel = mantel;
  }

  public String getDocumentName() {
    return documentName;
  }

  public void setDocumentName(String documentName) {
    this.documentName = documentName;
  }

  @JsonProperty("targetSystemName")
  public NonLifeTargetSystemName getTargetSystemName() {
    return targetSystemName;
  }

  public void setTargetSystemName(NonLifeTargetSystemName targetSystemName) {
    this.targetSystemName = targetSystemName;
  }

  /**
   * required = false only changes the Swagger documentation; nothing in this class checks for
   * presence.
   */
  @ApiModelProperty(required = false)
  @JsonProperty("registeredMail")
  private Boolean registeredMail;

  @ApiModelProperty(required = false)
  @JsonProperty("urgent")
  private Boolean urgent;

  @ApiModelProperty(required = false)
  @JsonProperty("primaryDocumentType")
  private NonlifeModel.PrimaryDocumentType primaryDocumentType;

  @ApiModelProperty(required = false)
  @JsonProperty("subType")
  private NonlifeModel.SubType subType;

  @ApiModelProperty(required = false)
  @JsonProperty("derivedDocumentType")
  private NonlifeModel.DerivedDocumentType derivedDocumentType;

  @ApiModelProperty(required = false)
  @JsonProperty("domain")
  private String domain;

  @ApiModelProperty(required = false)
  @JsonProperty("contractType")
  private NonlifeModel.ContractType contractType;

  @ApiModelProperty(required = false)
  @JsonProperty("fleetNumber")
  private String fleetNumber;

  @ApiModelProperty(required = false)
  @JsonProperty("parentContract")
  private String parentContract;

  @ApiModelProperty(required = false)
  @JsonProperty("s2Pack")
  private Boolean s2Pack;

  @ApiModelProperty(required = false)
  @JsonProperty("complaint")
  private Boolean complaint;

  @ApiModelProperty(required = false)
  @JsonProperty("mailboxBAL")
  private String mailboxBAL;

  @ApiModelProperty(required = false)
  @JsonProperty("clientLanguage")
  private NonlifeModel.ClientLanguage clientLanguage;

  @ApiModelProperty(required = false)
  @JsonProperty("projectNumber")
  private String projectNumber;

  @ApiModelProperty(required = false)
  @JsonProperty("mantel")
  private String mantel;

  @ApiModelProperty(required = false)
  @JsonProperty("documentName")
  private String documentName;

  @ApiModelProperty(value = "")
  @JsonProperty("originSystemKey")
  private String originSystemKey = null;

  /**
   * The constraint sits on the getter, so javax.validation reads this method's return value when
   * the object is validated.
   */
  @JsonProperty("originSystemKey")
  @NotNull
  public String getOriginSystemKey() {
    return originSystemKey;
  }

  public void setOriginSystemKey(String originSystemKey) {
    this.originSystemKey = originSystemKey;
  }

  /**
   * Declared after the accessors that use it; it starts as null and is omitted from JSON until
   * set.
   */
  @ApiModelProperty(value = "")
  @JsonProperty("targetSystemName")
  private NonLifeTargetSystemName targetSystemName = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NonLifeLegacyDocument {\n");
    // The parent's text is inserted inside this class's braces, so inherited fields print before
    // the local ones.
    sb.append(super.toString());

    // toIndentedString is inherited; each local field gets one line with a four-space indent and
    // its name as the label.
    sb.append("    registeredMail: ").append(toIndentedString(registeredMail)).append("\n");
    sb.append("    urgent: ").append(toIndentedString(urgent)).append("\n");
    sb.append("    primaryDocumentType: ").append(toIndentedString(primaryDocumentType)).append("\n");
    sb.append("    subType: ").append(toIndentedString(subType)).append("\n");
    sb.append("    derivedDocumentType: ").append(toIndentedString(derivedDocumentType)).append("\n");
    sb.append("    domain: ").append(toIndentedString(domain)).append("\n");
    sb.append("    contractType: ").append(toIndentedString(contractType)).append("\n");
    sb.append("    fleetNumber: ").append(toIndentedString(fleetNumber)).append("\n");
    sb.append("    s2Pack: ").append(toIndentedString(s2Pack)).append("\n");
    sb.append("    complaint: ").append(toIndentedString(complaint)).append("\n");
    sb.append("    mailboxBAL: ").append(toIndentedString(mailboxBAL)).append("\n");
    sb.append("    clientLanguage: ").append(toIndentedString(clientLanguage)).append("\n");
    sb.append("    projectNumber: ").append(toIndentedString(projectNumber)).append("\n");
    sb.append("    mantel: ").append(toIndentedString(mantel)).append("\n");
    sb.append("    documentName: ").append(toIndentedString(documentName)).append("\n");
    // The closing brace is appended only after every local line has been written.
    sb.append("}");
    return sb.toString();
  }
}

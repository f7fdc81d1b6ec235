/*
 * Holds five optional request attributes that Jackson maps to and from JSON under the same
 * property names; the class carries data only, with plain getters and setters and no checks.
 */
package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Only non-null fields are written on serialization, so an unset field is left out of the JSON
 * rather than appearing as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LifeLegacyJames {

  @JsonProperty("requestType")
  private String requestType = null;
  @JsonProperty("requestSubType")
  private String requestSubType = null;
  @JsonProperty("requestSubSubType")
  private String requestSubSubType = null;
  @JsonProperty("priority")
  private Integer priority = null;
  @JsonProperty("physicalDossier")
  private Boolean physicalDossier = null;

  public String getRequestType() {
    return requestType;
  }

  public void setRequestType(String requestType) {
    this.requestType = requestType;
  }

  public String getRequestSubType() {
    return requestSubType;
  }

  public void setRequestSubType(String requestSubType) {
    this.requestSubType = requestSubType;
  }

  public String getRequestSubSubType() {
    return requestSubSubType;
  }

  public void setRequestSubSubType(String requestSubSubType) {
    this.requestSubSubType = requestSubSubType;
  }

  public Integer getPriority() {
    return priority;
  }

  public void setPriority(Integer priority) {
    this.priority = priority;
  }

  public Boolean getPhysicalDossier() {
    return physicalDossier;
  }

  public void setPhysicalDossier(Boolean physicalDossier) {
    this.physicalDossier = physicalDossier;
  }

}

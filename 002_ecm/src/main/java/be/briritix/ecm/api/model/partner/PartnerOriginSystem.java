/*
 * Origin system details of a partner document: name, key, job name and department. Equality, hash
 * and text form all go through the JSON produced by SerializationUtils. Two instances are
 * therefore equal exactly when their serialized strings match.
 */
package be.briritix.ecm.api.model.partner;

import be.briritix.ecm.api.model.utils.SerializationUtils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.Objects;

/**
 * Null fields are left out of that JSON, so they also drop out of equals, hashCode and toString.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PartnerOriginSystem {

  @JsonProperty("name")
  private PartnerOriginSystemName name = null;

  @JsonProperty("key")
  private String key = null;

  @JsonProperty("jobName")
  private String jobName = null;

  @JsonProperty("department")
  private String department = null;

  public PartnerOriginSystemName getName() {
    return name;
  }

  public void setName(PartnerOriginSystemName name) {
    this.name = name;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getJobName() {
    return jobName;
  }

  public void setJobName(String jobName) {
    this.jobName = jobName;
  }

  public String getDepartment() {
    return department;
  }

  public void setDepartment(String department) {
    this.department = department;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    try {
      // Compares the serialized strings of both objects, not the fields one by one.
      return Objects.equals(SerializationUtils.serialize(o), SerializationUtils.serialize(this));
    } catch (JsonProcessingException e) {
      // If either object fails to serialize, the comparison reports not equal, even for this same
      // object seen through another reference path.
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Hashes the toString result, which is the same JSON equals compares, so objects that are
    // equal share a hash.
    return Objects.hash(this.toString());
  }

  @Override
  public String toString() {
    try {
      return SerializationUtils.serialize(this);
    } catch (JsonProcessingException e) {
      // Falls back to Object's identity-based text, which then also drives hashCode.
      return super.toString();
    }
  }
}

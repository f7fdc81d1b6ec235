/*
 * Holds a document-creation request: metadata of a generic type T, a content id (both marked
 * required for the API model) and processes (not marked required). The fluent methods set a field
 * and return this, so calls can be chained; the bean getters and setters cover the same fields.
 * Names of input properties that have no matching field are collected through
 * AcceptsUnknownProperties. Equality, hash code and string form all come from the text
 * SerializationUtils produces.
 */
package be.briritix.ecm.api.model.general;

import be.briritix.ecm.api.model.AcceptsUnknownProperties;
import be.briritix.ecm.api.model.properties.Processes;
import be.briritix.ecm.api.model.utils.SerializationUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CreateDocument<T> implements AcceptsUnknownProperties {

  public CreateDocument() {
    super();
  }
  
  @JsonProperty("metadata")
  @ApiModelProperty(required = true)
  private T metadata = null;

  @JsonProperty("contentId")
  @ApiModelProperty(required = true)
  private String contentId = null;

  @JsonProperty("processes")
  @ApiModelProperty
  private Processes processes = null;

  /**
   * Grows by one entry for each unknown property reported, so a name reported twice appears twice.
   */
  private List<String> unknownProperties = new ArrayList<>();

  @Override
  public List<String> getUnknownProperties() {
    return unknownProperties;
  }

  @Override
  public void handleUnknownProperty(final String name, final Object value) {
    // Only the name is kept and the value is dropped.
    unknownProperties.add(name);
  }

  /**
   * Returns this so calls chain, e.g. new CreateDocument<M>().metadata(m).contentId(id).
   */
  public CreateDocument<T> metadata(T metadata) {
    this.metadata = metadata;
    return this;
  }

  public T getMetadata() {
    return metadata;
  }

  public void setMetadata(T metadata) {
    this.metadata = metadata;
  }

  public CreateDocument<T> contentId(String contentId) {
    this.contentId = contentId;
    return this;
  }

  public String getContentId() {
    return contentId;
  }
  
  public void setContentId(String contentId) {
    this.contentId = contentId;
  }

   public CreateDocument<T> processes(Processes processes) {
    this.processes = processes;
    return this;
  }

  public Processes getProcesses() {
    return processes;
  }

  public void setProcesses(Processes processes) {
    this.processes = processes;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Same-class instances are equal when their serialized texts match, so the comparison covers
    // every field the serializer writes.
    try {
      String left = SerializationUtils.serialize(o);
      String right = SerializationUtils.serialize(this);

      return Objects.equals(left, right);
    } catch (JsonProcessingException e) {
      // A serialization failure counts as not equal, even if both objects hold the same values.
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Hashes the serialized text, so instances that equals matches by text also share a hash.
    return Objects.hash(toString());
  }

  @Override
  public String toString() {
      try {
        return SerializationUtils.serialize(this);
      } catch (JsonProcessingException e) {
        // Falls back to Object.toString, whose text depends on the instance rather than its
        // values.
        return super.toString();
      }
  }

}

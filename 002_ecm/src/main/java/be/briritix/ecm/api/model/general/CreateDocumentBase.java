/*
 * Generic create request whose metadata type T is fixed by each document kind. Jackson fills the
 * annotated fields. Names of JSON keys that match none of them are routed to
 * handleUnknownProperty, and getUnknownProperties exposes that collected list.
 */
package be.briritix.ecm.api.model.general;

import be.briritix.ecm.api.model.AcceptsUnknownProperties;
import be.briritix.ecm.api.model.properties.Processes;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Request body to create a document: its metadata, the id of its uploaded content and the processes to start.
 */
@XmlRootElement
public class CreateDocumentBase<T extends EcmDocument> implements AcceptsUnknownProperties {

  /**
   * required=true only marks the Swagger model; nothing in this class rejects a missing value.
   */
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
   * Starts empty per instance, so a request with no stray keys reports an empty list, not null.
   */
  private List<String> unknownProperties = new ArrayList<>();

  @Override
  public List<String> getUnknownProperties() {
    return unknownProperties;
  }

  @Override
  public void handleUnknownProperty(final String name, final Object value) {
    // Only the key name is kept and the value is dropped. A repeated key is appended again, so
    // duplicates can appear.
    unknownProperties.add(name);
  }

  public T getMetadata() {
    return metadata;
  }

  public void setMetadata(T metadata) {
    this.metadata = metadata;
  }

  public String getContentId() {
    return contentId;
  }

  public void setContentId(String contentId) {
    this.contentId = contentId;
  }

  public Processes getProcesses() {
    return processes;
  }

  public void setProcesses(Processes processes) {
    this.processes = processes;
  }
}

package be.briritix.ecm.api.model.general;

import be.briritix.ecm.api.model.properties.Content;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A document as returned by the API: its id, its metadata and a description of its content.
 * <p>
 * The fluent setters return the raw type so that a chain started on {@code new GenericResultDocument<>()} can be
 * assigned to any {@code GenericResultDocument<R>}; {@link ResultDocument} narrows them.
 */
@SuppressWarnings("rawtypes")
@JsonInclude(JsonInclude.Include.NON_NULL)
@XmlRootElement
public class GenericResultDocument<T extends EcmDocument> {

    @JsonProperty("documentId")
    private String documentId = null;

    @JsonProperty("metadata")
    private T metadata = null;

    @JsonProperty("content")
    private Content content = null;

    public GenericResultDocument documentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    @ApiModelProperty(value = "")
    @JsonProperty("documentId")
    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public GenericResultDocument metadata(T metadata) {
        this.metadata = metadata;
        return this;
    }

    @ApiModelProperty(value = "")
    @JsonProperty("metadata")
    public T getMetadata() {
        return metadata;
    }

    public void setMetadata(T metadata) {
        this.metadata = metadata;
    }

    public GenericResultDocument content(Content content) {
        this.content = content;
        return this;
    }

    @ApiModelProperty(value = "")
    @JsonProperty("content")
    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }
}

/*
 * JSON payload pairing a content id with its metadata object; unlike the other models here it
 * extends no document base class and carries no Swagger annotations.
 */
package be.briritix.ecm.api.model.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Null fields are dropped on serialization, so output holds only the keys that were set, for
 * example just contentId when metadata is null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UpdateDocumentKantoorCijfersDocument {
    @JsonProperty("contentId")
    private String contentId;

    @JsonProperty("metadata")
    private UpdateDocumentKantoorCijfersDocumentMetadata metadata;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public UpdateDocumentKantoorCijfersDocumentMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(UpdateDocumentKantoorCijfersDocumentMetadata metadata) {
        this.metadata = metadata;
    }
}

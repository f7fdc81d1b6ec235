package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

/**
 * Answer to a document creation: the id of the new document (empty on a dry run).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DocumentIdResult {

    @JsonProperty("documentId")
    private String documentId = null;

    public DocumentIdResult documentId(String documentId) {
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
}

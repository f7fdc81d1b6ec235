package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

/**
 * Answer to a content upload: the id to give as {@code contentId} when creating a document.
 */
public class ContentIdResult {

    @JsonProperty("contentId")
    private String contentId = null;

    public ContentIdResult contentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    @ApiModelProperty(value = "")
    @JsonProperty("contentId")
    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}

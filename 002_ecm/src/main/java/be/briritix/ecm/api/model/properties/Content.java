/*
 * Plain description of a document's content whose null fields are left out of the JSON.
 */
package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Description of the content of a document: file name, size in bytes and mimetype.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Content {

    @JsonProperty("fileName")
    private String fileName = null;

    /**
     * Boxed Long, so an unknown size stays null and is omitted rather than written as 0.
     */
    @JsonProperty("size")
    private Long size = null;

    @JsonProperty("mimeType")
    private String mimeType = null;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}

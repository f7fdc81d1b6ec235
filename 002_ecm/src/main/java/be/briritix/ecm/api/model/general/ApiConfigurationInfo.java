/*
 * Configuration info whose single part is the upload configuration. It offers a fluent setter for
 * chained building, and equals, hashCode and toString, all derived from that one field.
 */
package be.briritix.ecm.api.model.general;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class ApiConfigurationInfo {

  @JsonProperty("upload")
  private UploadConfiguration upload = null;

  /**
   * Fluent form of setUpload; it returns this so that calls can be chained.
   */
  public ApiConfigurationInfo upload(UploadConfiguration upload) {
    this.upload = upload;
    return this;
  }

  /**
   * Get upload
   * 
   * @return upload
   **/
  @JsonProperty("upload")
  @ApiModelProperty(value = "")
  public UploadConfiguration getUpload() {
    return upload;
  }

  public void setUpload(UploadConfiguration upload) {
    this.upload = upload;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same class, so a subclass instance never equals a plain instance even
    // with the same upload.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    return Objects.equals(this.upload, ((ApiConfigurationInfo) o).upload);
  }

  @Override
  public int hashCode() {
    return Objects.hash(upload);
  }

  @Override
  public String toString() {
    // Indents each nested line by four spaces. For example, an upload printing "a\nb" becomes "a\n
    // b", and a null upload prints "null".
    return "class ApiConfigurationInfo {\n    upload: "
        + String.valueOf(upload).replace("\n", "\n    ") + "\n}";
  }

}

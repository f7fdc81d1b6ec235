/*
 * Holds version strings and a configuration object that describe the API, and binds them to JSON
 * through Jackson property names and to XML as a root element. Each field can be set through a
 * fluent method that returns the same instance for chaining, or through a plain setter, and the
 * getters read the same fields. Equality, hashing and the text form all cover the same four
 * fields.
 */
package be.briritix.ecm.api.model.general;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ApiInformation {

  @JsonProperty("apiSpecificationVersion")
  private String apiSpecificationVersion = null;

  @JsonProperty("apiImplementationVersion")
  private String apiImplementationVersion = null;

  @JsonProperty("applicationImplementationVersion")
  private String applicationImplementationVersion = null;

  /**
   * The Java field has a leading underscore but is written to JSON as configuration; the fluent
   * method keeps the underscore, while the getter and setter are named getConfiguration and
   * setConfiguration.
   */
  @JsonProperty("configuration")
  private ApiConfigurationInfo _configuration = null;

  /**
   * Fluent form of the setter: it changes this instance and returns it, so calls can be chained,
   * e.g. new ApiInformation().apiSpecificationVersion(a).apiImplementationVersion(b).
   */
  public ApiInformation apiSpecificationVersion(String apiSpecificationVersion) {
    this.apiSpecificationVersion = apiSpecificationVersion;
    return this;
  }

  /**
   * Get apiSpecificationVersion
   * 
   * @return apiSpecificationVersion
   **/
  @JsonProperty("apiSpecificationVersion")
  @ApiModelProperty(value = "")


  public String getApiSpecificationVersion() {
    return apiSpecificationVersion;
  }

  public void setApiSpecificationVersion(String apiSpecificationVersion) {
    this.apiSpecificationVersion = apiSpecificationVersion;
  }

  public ApiInformation apiImplementationVersion(String apiImplementationVersion) {
    this.apiImplementationVersion = apiImplementationVersion;
    return this;
  }

  /**
   * Get apiImplementationVersion
   * 
   * @return apiImplementationVersion
   **/
  @JsonProperty("apiImplementationVersion")
  @ApiModelProperty(value = "")


  public String getApiImplementationVersion() {
    return apiImplementationVersion;
  }

  public void setApiImplementationVersion(String apiImplementationVersion) {
    this.apiImplementationVersion = apiImplementationVersion;
  }

  public ApiInformation applicationImplementationVersion(
      String applicationImplementationVersion) {
    this.applicationImplementationVersion = applicationImplementationVersion;
    return this;
  }

  /**
   * Get applicationImplementationVersion
   * 
   * @return applicationImplementationVersion
   **/

  @JsonProperty("applicationImplementationVersion")
  @ApiModelProperty(value = "")
  public String getApplicationImplementationVersion() {
    return applicationImplementationVersion;
  }

  public void setApplicationImplementationVersion(String applicationImplementationVersion) {
    this.applicationImplementationVersion = applicationImplementationVersion;
  }

  public ApiInformation _configuration(ApiConfigurationInfo _configuration) {
    this._configuration = _configuration;
    return this;
  }

  /**
   * Get _configuration
   * 
   * @return _configuration
   **/
  @JsonProperty("configuration")
  @ApiModelProperty(value = "")


  public ApiConfigurationInfo getConfiguration() {
    return _configuration;
  }

  public void setConfiguration(ApiConfigurationInfo _configuration) {
    this._configuration = _configuration;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Because this compares getClass instead of using instanceof, an instance of a subclass is
    // never equal to a plain ApiInformation, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ApiInformation apiInformation = (ApiInformation) o;
    // Objects.equals treats two nulls as equal, so two fresh instances whose fields are all still
    // null compare equal.
    return Objects.equals(this.apiSpecificationVersion, apiInformation.apiSpecificationVersion)
        && Objects.equals(this.apiImplementationVersion, apiInformation.apiImplementationVersion)
        && Objects.equals(this.applicationImplementationVersion,
            apiInformation.applicationImplementationVersion)
        && Objects.equals(this._configuration, apiInformation._configuration);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects always get equal hash
    // codes.
    return Objects.hash(apiSpecificationVersion, apiImplementationVersion,
        applicationImplementationVersion, _configuration);
  }


  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class ApiInformation {\n");

    sb.append("    apiSpecificationVersion: ").append(toIndentedString(apiSpecificationVersion))
        .append("\n");
    sb.append("    apiImplementationVersion: ").append(toIndentedString(apiImplementationVersion))
        .append("\n");
    sb.append("    applicationImplementationVersion: ")
        .append(toIndentedString(applicationImplementationVersion)).append("\n");
    // The nested configuration text goes through toIndentedString, so its own line breaks get four
    // extra spaces and stay inside this block.
    sb.append("    _configuration: ").append(toIndentedString(_configuration)).append("\n");
    sb.append("}");
    return sb.toString();
  }


  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Example: a nested value that prints as 'a\nb' becomes 'a\n    b', and a null field prints as
    // the word null instead of throwing.
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * Upload limits made of a maximum size kept as free text, plus a blacklist and a whitelist of MIME
 * types, each with its own on-off flag. It binds to both JSON and XML, every field starts null,
 * and the class only stores these values without enforcing them. Fluent methods return this for
 * chaining, and the add methods build each list lazily. equals, hashCode and toString all cover
 * the same five fields.
 */
package be.briritix.ecm.api.model.general;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * Field access makes JAXB read the annotated fields rather than the getters. NON_NULL leaves any
 * unset property out of the JSON, so an empty instance serializes as {}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class UploadConfiguration {
	/**
	 * Free text, not a number, as the example 20 Mb on its getter shows; no parsing happens here.
	 */
	@JsonProperty("maximumUploadSize")
	private String maximumUploadSize = null;

	@JsonProperty("blacklistEnabled")
	private Boolean blacklistEnabled = null;

	/**
	 * In XML each list is wrapped once, so two entries become one blacklistedMimeTypes element
	 * holding two blacklistedMimeType elements. In JSON it is a plain array.
	 */
	@XmlElementWrapper(name = "blacklistedMimeTypes")
	@XmlElement(name = "blacklistedMimeType")
	@JsonProperty("blacklistedMimeTypes")
	private List<String> blacklistedMimeTypes = null;

	@JsonProperty("whitelistEnabled")
	private Boolean whitelistEnabled = null;

	@XmlElementWrapper(name = "whitelistedMimeTypes")
	@XmlElement(name = "whitelistedMimeType")
	@JsonProperty("whitelistedMimeTypes")
	private List<String> whitelistedMimeTypes = null;

	public UploadConfiguration maximumUploadSize(String maximumUploadSize) {
		this.maximumUploadSize = maximumUploadSize;
		return this;
	}

	/**
	 * Get maximumUploadSize
	 *
	 * @return maximumUploadSize
	 */
	@ApiModelProperty(example = "20 Mb", value = "")
	@JsonProperty("maximumUploadSize")
	public String getMaximumUploadSize() {
		return maximumUploadSize;
	}

	public void setMaximumUploadSize(String maximumUploadSize) {
		this.maximumUploadSize = maximumUploadSize;
	}

	public UploadConfiguration blacklistEnabled(Boolean blacklistEnabled) {
		this.blacklistEnabled = blacklistEnabled;
		return this;
	}

	/**
	 * Get blacklistEnabled
	 *
	 * @return blacklistEnabled
	 */
	@ApiModelProperty(value = "")
	@JsonProperty("blacklistEnabled")
	public Boolean isBlacklistEnabled() {
		// May be null when the flag was never set, which is distinct from false.
		return blacklistEnabled;
	}

	public void setBlacklistEnabled(Boolean blacklistEnabled) {
		this.blacklistEnabled = blacklistEnabled;
	}

	public UploadConfiguration blacklistedMimeTypes(List<String> blacklistedMimeTypes) {
		this.blacklistedMimeTypes = blacklistedMimeTypes;
		return this;
	}

	/**
	 * Creates the list on first use because the field starts null. Later calls append to whatever
	 * list is held, including one passed to blacklistedMimeTypes, which is changed in place. Order
	 * is kept and duplicates are not filtered.
	 */
	public UploadConfiguration addBlacklistedMimeTypesItem(String blacklistedMimeTypesItem) {
		if (blacklistedMimeTypes == null) {
			blacklistedMimeTypes = new ArrayList<String>();
		}
		blacklistedMimeTypes.add(blacklistedMimeTypesItem);
		return this;
	}

	/**
	 * Get blacklistedMimeTypes
	 *
	 * @return blacklistedMimeTypes
	 */
	@ApiModelProperty(value = "")
	@JsonProperty("blacklistedMimeTypes")
	public List<String> getBlacklistedMimeTypes() {
		return blacklistedMimeTypes;
	}

	public void setBlacklistedMimeTypes(List<String> blacklistedMimeTypes) {
		this.blacklistedMimeTypes = blacklistedMimeTypes;
	}

	public UploadConfiguration whitelistEnabled(Boolean whitelistEnabled) {
		this.whitelistEnabled = whitelistEnabled;
		return this;
	}

	/**
	 * Get whitelistEnabled
	 *
	 * @return whitelistEnabled
	 */
	@ApiModelProperty(value = "")
	@JsonProperty("whitelistEnabled")
	public Boolean isWhitelistEnabled() {
		return whitelistEnabled;
	}

	public void setWhitelistEnabled(Boolean whitelistEnabled) {
		this.whitelistEnabled = whitelistEnabled;
	}

	public UploadConfiguration whitelistedMimeTypes(List<String> whitelistedMimeTypes) {
		this.whitelistedMimeTypes = whitelistedMimeTypes;
		return this;
	}

	/**
	 * Same lazy creation and in-place append as the blacklist variant.
	 */
	public UploadConfiguration addWhitelistedMimeTypesItem(String whitelistedMimeTypesItem) {
		if (whitelistedMimeTypes == null) {
			whitelistedMimeTypes = new ArrayList<String>();
		}
		whitelistedMimeTypes.add(whitelistedMimeTypesItem);
		return this;
	}

	/**
	 * Get whitelistedMimeTypes
	 *
	 * @return whitelistedMimeTypes
	 */
	@ApiModelProperty(value = "")
	@JsonProperty("whitelistedMimeTypes")
	public List<String> getWhitelistedMimeTypes() {
		return whitelistedMimeTypes;
	}

	public void setWhitelistedMimeTypes(List<String> whitelistedMimeTypes) {
		this.whitelistedMimeTypes = whitelistedMimeTypes;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		UploadConfiguration uploadConfiguration = (UploadConfiguration) o;
		// Compares field by field. Lists match only with equal elements in the same order, so [a,
		// b] and [b, a] differ.
		return Objects.equals(maximumUploadSize, uploadConfiguration.maximumUploadSize)
				&& Objects.equals(blacklistEnabled, uploadConfiguration.blacklistEnabled)
				&& Objects.equals(blacklistedMimeTypes, uploadConfiguration.blacklistedMimeTypes)
				&& Objects.equals(whitelistEnabled, uploadConfiguration.whitelistEnabled)
				&& Objects.equals(whitelistedMimeTypes, uploadConfiguration.whitelistedMimeTypes);
	}

	@Override
	public int hashCode() {
		// Hashes the same five fields that equals compares, so equal objects get equal hashes.
		return Objects.hash(maximumUploadSize, blacklistEnabled, blacklistedMimeTypes, whitelistEnabled,
				whitelistedMimeTypes);
	}

	@Override
	public String toString() {
		// Builds a multi-line dump with one field per line. Nested values pass through
		// toIndentedString so their own line breaks stay indented under the field.
		StringBuilder sb = new StringBuilder();
		sb.append("class UploadConfiguration {\n");

		sb.append("    maximumUploadSize: ").append(toIndentedString(maximumUploadSize)).append("\n");
		sb.append("    blacklistEnabled: ").append(toIndentedString(blacklistEnabled)).append("\n");
		sb.append("    blacklistedMimeTypes: ").append(toIndentedString(blacklistedMimeTypes)).append("\n");
		sb.append("    whitelistEnabled: ").append(toIndentedString(whitelistEnabled)).append("\n");
		sb.append("    whitelistedMimeTypes: ").append(toIndentedString(whitelistedMimeTypes)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		// Example: a value printing as two lines a and b comes back as a, a newline, four spaces,
		// then b.
		return o.toString().replace("\n", "\n    ");
	}
}

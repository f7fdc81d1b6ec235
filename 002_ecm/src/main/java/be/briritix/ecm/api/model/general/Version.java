/*
 * One version of a document: its label, its description and the document as it was at that
 * version. Jackson binds the annotated fields. JAXB uses the fields directly, and equals and
 * hashCode compare all three values.
 */
package be.briritix.ecm.api.model.general;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With FIELD access, JAXB binds the private fields rather than the getters.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class Version<T extends EcmDocument> {
    @JsonProperty("versionLabel")
    private String versionLabel = null;

    @JsonProperty("versionDescription")
    private String versionDescription = null;

    @JsonProperty("document")
    private GenericResultDocument<T> document = null;

    /**
     * Get versionLabel
     * @return versionLabel
     */
    @ApiModelProperty(value = "")
    @JsonProperty("versionLabel")
    public String getVersionLabel() {
        return versionLabel;
    }

    public void setVersionLabel(String versionLabel) {
        this.versionLabel = versionLabel;
    }

    /**
     * Get versionDescription
     * @return versionDescription
     */
    @ApiModelProperty(value = "")
    @JsonProperty("versionDescription")
    public String getVersionDescription() {
        return versionDescription;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }

    /**
     * Get document
     * @return document
     */
    @ApiModelProperty(value = "")
    @JsonProperty("document")
    public GenericResultDocument<T> getDocument() {
        return document;
    }

    public void setDocument(GenericResultDocument<T> document) {
        this.document = document;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match is required, so any subclass is never equal to this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Version<?> version = (Version<?>) o;
        // The comparison includes document, which relies on that class's own equals.
        return Objects.equals(versionLabel, version.versionLabel) &&
            Objects.equals(versionDescription, version.versionDescription) &&
            Objects.equals(document, version.document);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so objects that are equal get equal hashes.
        return Objects.hash(versionLabel, versionDescription, document);
    }

    @Override
    public String toString() {
        // Leaves out document, so two versions with the same label and description print the same
        // even when they are not equal.
        return "class Version {\n    versionLabel: " + versionLabel + "\n    versionDescription: " + versionDescription
            + "\n}";
    }
}

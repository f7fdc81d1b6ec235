/*
 * Groups the versions of one document under its identifier, for JSON and for XML with a root
 * element. T ties every Version in the list to one EcmDocument subtype. Fluent methods return
 * this, and addVersionHistoryItem builds the list lazily. equals, hashCode and toString all cover
 * the identifier and the list.
 */
package be.briritix.ecm.api.model.general;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class VersionHistory<T extends EcmDocument> {
    @JsonProperty("documentId")
	private String documentId = null;

    /**
     * In XML the list appears as a versionHistory element containing one version element per
     * entry.
     */
    @JsonProperty("versionHistory")
    @XmlElementWrapper(name="versionHistory")
    @XmlElement(name="version")
	private List<Version<T>> versionHistory = null;

    public VersionHistory<T> documentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    /**
     * Get documentId
     * @return documentId
     */
	@ApiModelProperty(value = "")
    @JsonProperty("documentId")
    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public VersionHistory<T> versionHistory(List<Version<T>> versionHistory) {
        this.versionHistory = versionHistory;
        return this;
    }

    /**
     * The list starts null, so the first add creates it. Entries stay in call order and duplicates
     * are kept, and a list passed in earlier is appended to in place.
     */
    public VersionHistory<T> addVersionHistoryItem(Version<T> versionHistoryItem) {
        if (versionHistory == null) {
        	versionHistory = new ArrayList<Version<T>>();
        }
        versionHistory.add(versionHistoryItem);
        return this;
    }

    /**
     * Get versionHistory
     * @return versionHistory
     */
	@ApiModelProperty(value = "")
    @JsonProperty("versionHistory")
    public List<Version<T>> getVersionHistory() {
        return versionHistory;
    }

    public void setVersionHistory(List<Version<T>> versionHistory) {
        this.versionHistory = versionHistory;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The wildcard cast lets instances compare regardless of T, since generics are erased at
        // runtime.
        VersionHistory<?> versionHistory = (VersionHistory<?>) o;
        // List equality is element-wise and order-sensitive, using each Version's equals.
        return Objects.equals(documentId, versionHistory.documentId) &&
            Objects.equals(this.versionHistory, versionHistory.versionHistory);
    }

    @Override
    public int hashCode() {
        return Objects.hash(documentId, versionHistory);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class VersionHistory {\n");
        
        sb.append("    documentId: ").append(toIndentedString(documentId)).append("\n");
        sb.append("    versionHistory: ").append(toIndentedString(versionHistory)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Indents every continuation line by four spaces so nested output lines up under its
        // field; null prints as the word null.
        return o.toString().replace("\n", "\n    ");
    }

}

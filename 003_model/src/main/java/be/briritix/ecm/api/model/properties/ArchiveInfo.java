/*
 * A value object for an archive box id and archive type, with value-based equals and hashCode over
 * both fields and a multi-line debug string. Jackson reads and writes it, omitting null fields.
 */
package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Archive information of an inbound document: the archive box and the type of archive.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ArchiveInfo {

    /**
     * archive type
     **/
    public enum ArchiveTypeEnum {

        /**
         * These are serialized as the exact strings PHYSICAL and DIGITAL; fromValue returns null
         * for anything else, including lower-case text.
         */
        PHYSICAL("PHYSICAL"), DIGITAL("DIGITAL");

        private String value;

        ArchiveTypeEnum(String value) {
            this.value = value;
        }

        @Override
        @JsonValue
        public String toString() {
            return String.valueOf(value);
        }

        @JsonCreator
        public static ArchiveTypeEnum fromValue(String text) {
            for (ArchiveTypeEnum b : ArchiveTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }

    @JsonProperty("boxId")
    @ApiModelProperty(value = "")
    private String boxId = null;

    @JsonProperty("archiveType")
    @ApiModelProperty(value = "")
    private ArchiveTypeEnum archiveType = null;

    @JsonProperty("boxId")
    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    @JsonProperty("archiveType")
    public ArchiveTypeEnum getArchiveType() {
        return archiveType;
    }

    public void setArchiveType(ArchiveTypeEnum archiveType) {
        this.archiveType = archiveType;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ArchiveInfo archiveInfo = (ArchiveInfo) o;
        // Objects.equals treats two nulls as equal, so two empty instances are equal and, through
        // Objects.hash, also share a hash code.
        return Objects.equals(this.boxId, archiveInfo.boxId) &&
                Objects.equals(this.archiveType, archiveInfo.archiveType);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, which keeps equal instances in the same hash bucket.
        return Objects.hash(boxId, archiveType);
    }

    @Override
    public String toString() {
        // Missing fields print as null; boxId B1 with DIGITAL gives the lines "class ArchiveInfo
        // {", "boxId: B1", "archiveType: DIGITAL" and "}".
        return "class ArchiveInfo {\n    boxId: " + boxId + "\n    archiveType: " + archiveType + "\n}";
    }
}

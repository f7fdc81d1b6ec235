/*
 * Holds the inbound-side properties of a document as a Jackson-mapped bean: how it arrived
 * (channel), scanning and indexing details, an imprint, nested archive information and a complaint
 * flag. Jackson reads and writes it through the @JsonProperty fields and accessors. NON_NULL
 * inclusion means any field left null is dropped from the output JSON. The two dates are read by
 * CustomJsonDateDeserializer but written by the @JsonFormat pattern on their getters, so the input
 * and output formats are set in different places. Undeclared property names are gathered, names
 * only, through handleUnknownProperty, and they play no part in equals, hashCode or toString.
 */
package be.briritix.ecm.api.model.properties;

import be.briritix.ecm.api.model.AcceptsUnknownProperties;
import be.briritix.ecm.api.model.utils.CustomJsonDateDeserializer;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Inbound or outbound sections are mutually exclusive.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description = "Inbound or outbound sections are mutually exclusive.")
public class Inbound implements AcceptsUnknownProperties {

    /**
     * Names collected by handleUnknownProperty, in arrival order; the getter returns this same
     * list object, so callers see and can change the live list.
     */
    private List<String> unknownProperties = new ArrayList<>();

    @Override
    public List<String> getUnknownProperties() {
        return unknownProperties;
    }

    @Override
    public void handleUnknownProperty(String name, Object value) {
        // Only the name is kept and the value is dropped; a repeated name is appended again, so
        // the list can hold duplicates.
        this.unknownProperties.add(name);
    }

    /**
     * input channel
     **/
    public enum ChannelEnumInbound {
        /**
         * Files received by email.
         */
        EMAIL("EMAIL"),
        /**
         * Files received by post mail.
         */
        POST_MAIL("POST_MAIL"),
        /**
         * Files received by web.
         */
        WEB("WEB"),
        /**
         * Files received by archive
         */
        ARCHIVE("ARCHIVE");

        /**
         * Wire text of the constant; each constant passes its own name, so the JSON text and the
         * constant name are identical here.
         */
        private String value;

        ChannelEnumInbound(String value) {
            this.value = value;
        }

		@Override
		@JsonValue
		public String toString() {
            return String.valueOf(value);
        }

        /**
         * Deserialization entry point for the channel: a linear, case-sensitive scan of the
         * constants. For example "POST_MAIL" gives POST_MAIL, while "post_mail", an unlisted text
         * or null all fall through to return null instead of throwing, leaving the channel null so
         * NON_NULL omits it on output.
         */
        @JsonCreator
        public static ChannelEnumInbound fromValue(String text) {
            for (ChannelEnumInbound b : ChannelEnumInbound.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * input channel
     **/
    @JsonProperty("channel")
    @ApiModelProperty(required = true, value = "")
    private ChannelEnumInbound channel = null;

    /**
     * bundleId
     **/
    @JsonProperty("bundleId")
    @ApiModelProperty(value = "", readOnly = true)
    private String bundleId = null;

    /**
     * scanner
     **/
    @JsonProperty("scanner")
    @ApiModelProperty(value = "", readOnly = true)
    private String scanner = null;

    /**
     * scanLocation
     **/
    @JsonProperty("scanLocation")
    @ApiModelProperty(value = "", readOnly = true)
    private String scanLocation = null;

    /**
     * scanPreparer
     **/
    @JsonProperty("scanPreparer")
    @ApiModelProperty(value = "", readOnly = true)
    private String scanPreparer = null;

    /**
     * scanOperator
     **/
    @JsonProperty("scanOperator")
    @ApiModelProperty(value = "", readOnly = true)
    private String scanOperator = null;

    /**
     * scanDate
     **/
    @JsonDeserialize(using = CustomJsonDateDeserializer.class)
    @JsonProperty("scanDate")
    @ApiModelProperty(value = "", readOnly = true)
    private Date scanDate = null;


    /**
     * indexing operator
     **/
    @JsonProperty("indexingOperator")
    @ApiModelProperty(value = "", readOnly = true)
    private String indexingOperator = null;

    /**
     * indexing date
     **/
    @JsonDeserialize(using = CustomJsonDateDeserializer.class)
    @JsonProperty("indexingDate")
    @ApiModelProperty(value = "", readOnly = true)
    private Date indexingDate = null;

    /**
     * indexing comment
     **/
    @JsonProperty("indexingComment")
    @ApiModelProperty()
    private String indexingComment = null;

    /**
     * imprint
     **/
    @JsonProperty("imprint")
    @ApiModelProperty(value = "", readOnly = true)
    private String imprint = null;

    /**
     * ArchiveInfo value written as a nested JSON object under archiveInfo, and omitted when null
     * like every other field.
     */
    @JsonProperty("archiveInfo")
    @ApiModelProperty(value = "", readOnly = true)
    private ArchiveInfo archiveInfo = null;

    /**
     * indicator that created ecm object is marked as a complaint
     **/
    @JsonProperty("complaint")
    @ApiModelProperty(value = "", readOnly = true)
    private Boolean complaint = null;


    /**
     * Input communication
     *
     * @param channel input channel
     */
    public Inbound channel(ChannelEnumInbound channel) {
        // Fluent form of setChannel that returns this so calls can be chained, e.g. new
        // Inbound().channel(ChannelEnumInbound.WEB).complaint(true).
        this.channel = channel;
        return this;
    }

    /**
     * input channel
     *
     * @return channel
     */
    @JsonProperty("channel")
    public ChannelEnumInbound getChannel() {
        return channel;
    }

    public void setChannel(ChannelEnumInbound channel) {
        this.channel = channel;
    }

    /**
     * bundleId
     *
     * @return bundleId
     */
    @JsonProperty("bundleId")
    public String getBundleId() {
        return bundleId;
    }

    /**
     * scanLocation
     *
     * @return scanLocation
     */
    @JsonProperty("scanLocation")
    public String getScanLocation() {
        return scanLocation;
    }

    @JsonProperty("scanLocation")
    public void setScanLocation(String scanLocation) {
        this.scanLocation = scanLocation;
    }

    /**
     * scanner
     *
     * @return scanner
     */
    @JsonProperty("scanner")
    public String getScanner() {
        return scanner;
    }

    /**
     * scanPreparer
     *
     * @return scanPreparer
     */
    @JsonProperty("scanPreparer")
    public String getScanPreparer() {
        return scanPreparer;
    }

    /**
     * scanOperator
     *
     * @return scanOperator
     */
    @JsonProperty("scanOperator")
    public String getScanOperator() {
        return scanOperator;
    }

    /**
     * scanDate
     *
     * @return scanDate
     */
    @JsonProperty("scanDate")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", timezone = "Europe/Brussels")
    public Date getScanDate() {
        // Output text is computed in the Europe/Brussels zone, so the same instant shows a +01:00
        // or +02:00 offset depending on daylight saving, and the pattern keeps milliseconds.
        return scanDate;
    }

    /**
     * indexing operator
     *
     * @return indexingOperator
     */
    @JsonProperty("indexingOperator")
    public String getIndexingOperator() {
        return indexingOperator;
    }

    /**
     * indexing date
     *
     * @return indexingDate
     */
    @JsonProperty("indexingDate")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", timezone = "Europe/Brussels")
    public Date getIndexingDate() {
        // Formatted exactly like scanDate, with the same pattern and zone.
        return indexingDate;
    }

    /**
     * indexing comment
     *
     * @return indexingComment
     */
    @JsonProperty("indexingComment")
    public String getIndexingComment() {
        return indexingComment;
    }

    /**
     * imprint
     *
     * @return imprint
     */
    @JsonProperty("imprint")
    public String getImprint() {
        return imprint;
    }

    /**
     * archiveInfo
     *
     * @return archiveInfo
     */
    @JsonProperty("archiveInfo")
    public ArchiveInfo getArchiveInfo() {
        return archiveInfo;
    }

    /**
     * complaint indicator
     *
     * @param complaint bool indicator
     */
    public Inbound complaint(Boolean complaint) {
        // Returns this for chaining; the type is Boolean rather than boolean, so null means the
        // flag was not given and it is left out of the JSON.
        this.complaint = complaint;
        return this;
    }

    /**
     * complaint indicator
     *
     * @return complaint
     */
    @JsonProperty("complaint")
    public Boolean getComplaint() {
        return complaint;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Uses a getClass comparison rather than instanceof, so a subclass instance never equals a
        // plain Inbound.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Inbound inbound = (Inbound) o;
        // Compares all thirteen declared data fields null-safely; unknownProperties is ignored, so
        // two objects that differ only in unrecognized names are equal.
        return Objects.equals(this.channel, inbound.channel) &&
                Objects.equals(this.bundleId, inbound.bundleId) &&
                Objects.equals(this.scanner, inbound.scanner) &&
                Objects.equals(this.scanLocation, inbound.scanLocation) &&
                Objects.equals(this.scanPreparer, inbound.scanPreparer) &&
                Objects.equals(this.scanOperator, inbound.scanOperator) &&
                Objects.equals(this.scanDate, inbound.scanDate) &&
                Objects.equals(this.indexingOperator, inbound.indexingOperator) &&
                Objects.equals(this.indexingDate, inbound.indexingDate) &&
                Objects.equals(this.indexingComment, inbound.indexingComment) &&
                Objects.equals(this.imprint, inbound.imprint) &&
                Objects.equals(this.archiveInfo, inbound.archiveInfo) &&
                Objects.equals(this.complaint, inbound.complaint);
    }

    @Override
    public int hashCode() {
        // Hashes twelve of those fields, leaving out scanLocation; equal objects still hash alike,
        // and objects that differ only in scanLocation share a hash.
        return Objects.hash(channel, bundleId, scanner, scanPreparer, scanOperator, scanDate,
                indexingOperator, indexingDate, indexingComment, imprint, archiveInfo, complaint);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Inbound {\n");

        // Each value goes through toIndentedString, so a multi-line value such as a nested
        // object's own toString stays indented under its label.
        sb.append("    channel: ").append(toIndentedString(channel)).append("\n");
        sb.append("    bundleId: ").append(toIndentedString(bundleId)).append("\n");
        sb.append("    scanner: ").append(toIndentedString(scanner)).append("\n");
        sb.append("    scanLocation: ").append(toIndentedString(scanLocation)).append("\n");
        sb.append("    scanPreparer: ").append(toIndentedString(scanPreparer)).append("\n");
        sb.append("    scanOperator: ").append(toIndentedString(scanOperator)).append("\n");
        sb.append("    scanDate: ").append(toIndentedString(scanDate)).append("\n");
        sb.append("    indexingOperator: ").append(toIndentedString(indexingOperator)).append("\n");
        sb.append("    indexingDate: ").append(toIndentedString(indexingDate)).append("\n");
        sb.append("    indexingComment: ").append(toIndentedString(indexingComment)).append("\n");
        sb.append("    imprint: ").append(toIndentedString(imprint)).append("\n");
        sb.append("    archiveInfo: ").append(toIndentedString(archiveInfo)).append("\n");
        sb.append("    complaint: ").append(toIndentedString(complaint)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the text null rather than throwing.
        if (o == null) {
            return "null";
        }
        // Each newline gets four spaces after it, so a value "a\nb" becomes "a\n    b", lining its
        // later lines up with the field labels.
        return o.toString().replace("\n", "\n    ");
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setScanner(String scanner) {
        this.scanner = scanner;
    }

    public void setScanPreparer(String scanPreparer) {
        this.scanPreparer = scanPreparer;
    }

    public void setScanOperator(String scanOperator) {
        this.scanOperator = scanOperator;
    }

    /**
     * Stores the caller's Date reference as given, so changing that Date afterwards also changes
     * what this object holds.
     */
    public void setScanDate(Date scanDate) {
        this.scanDate = scanDate;
    }

    public void setIndexingOperator(String indexingOperator) {
        this.indexingOperator = indexingOperator;
    }

    public void setIndexingDate(Date indexingDate) {
        this.indexingDate = indexingDate;
    }

    public void setIndexingComment(String indexingComment) {
        this.indexingComment = indexingComment;
    }

    public void setImprint(String imprint) {
        this.imprint = imprint;
    }

    public void setArchiveInfo(ArchiveInfo archiveInfo) {
        this.archiveInfo = archiveInfo;
    }

    public void setComplaint(Boolean complaint) {
        this.complaint = complaint;
    }
}

/*
 * Holds the outbound-side properties of a document, the delivery channel and a collection
 * identifier, as a Jackson-mapped bean with NON_NULL inclusion, so null fields are omitted from
 * output. ChannelEnumOutbound writes each channel as its own name but also reads two extra
 * spellings, EMAIL and POST_MAIL. getAlfrescoValue produces those same spellings, so a value in
 * either naming maps back to the same constant. Unrecognized property names are kept apart and do
 * not affect equality, hashing or printing.
 */
package be.briritix.ecm.api.model.properties;

import be.briritix.ecm.api.model.AcceptsUnknownProperties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description = "Inbound or outbound sections are mutually exclusive.")
public class Outbound implements AcceptsUnknownProperties {

    /**
     * Filled by handleUnknownProperty; the getter hands out this same list object.
     */
    private List<String> unknownProperties = new ArrayList<>();

    public List<String> getUnknownProperties() {
        return unknownProperties;
    }

    @Override
    public void handleUnknownProperty(String name, Object value) {
        // Keeps the name only; values are discarded and repeated names are appended again.
        this.unknownProperties.add(name);
    }

    /**
     * Output Channel
     **/
    public enum ChannelEnumOutbound {
        /**
         * Files created for attachment mode of mail sent.
         */
        EMAILATTACH("EMAILATTACH"),
        /**
         * Print files used to send documents to a printing provider.
         */
        PRINT("PRINT"),
        /**
         * Files created to send sms
         */
        SMS("SMS"),
        /**
         * Files created to archive
         */
        ARCHIVE("ARCHIVE"),
        /**
         * payment email
         */
        EMAILPAYMENT("EMAILPAYMENT"),
        /**
         * Send file to zoomit web service
         */
        ZOOMIT("ZOOMIT"),
        /**
         * Send file to customerZone
         */
        CUSTOMERZONE("CUSTOMERZONE");

        /**
         * Alternate names for EMAILATTACH and PRINT; they match the EMAIL and POST_MAIL texts of
         * the inbound channel enum.
         */
        private static String EMAILATTACH_ALFRESCO = "EMAIL";
        private static String PRINT_ALFRESCO = "POST_MAIL";

        private String value;

        ChannelEnumOutbound(String value) {
            this.value = value;
        }

        /**
         * Maps to the alternate naming: EMAILATTACH gives "EMAIL", PRINT gives "POST_MAIL", and
         * every other constant, e.g. SMS, gives its own value unchanged.
         */
        public String getAlfrescoValue() {
            if (this.equals(EMAILATTACH)) {
                return EMAILATTACH_ALFRESCO;
            }
            if (this.equals(PRINT)) {
                return PRINT_ALFRESCO;
            }
            return this.value;
        }

        /**
         * JSON output always uses the constant's own value, so EMAILATTACH is written as
         * "EMAILATTACH", never as "EMAIL".
         */
        @Override
        @JsonValue
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Accepts both namings: "EMAIL" and "EMAILATTACH" both give EMAILATTACH, and "POST_MAIL"
         * and "PRINT" both give PRINT, so fromValue(c.getAlfrescoValue()) returns c for every
         * constant. The alternate names are tested first behind null guards. Anything else goes to
         * a case-sensitive scan, and an unmatched text or null returns null rather than throwing.
         */
        @JsonCreator
        public static ChannelEnumOutbound fromValue(String text) {
            if (text != null && text.equals(EMAILATTACH_ALFRESCO)) {
                return EMAILATTACH;
            }
            if (text != null && text.equals(PRINT_ALFRESCO)) {
                return PRINT;
            }
            for (ChannelEnumOutbound b : ChannelEnumOutbound.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * output channel
     **/
    @JsonProperty("channel")
    @ApiModelProperty(required = true, value = "")
    private ChannelEnumOutbound channel = null;

    /**
     * unique output identifier
     **/
    @JsonProperty("collectionId")
    @ApiModelProperty(required = true, value = "")
    private String collectionId = null;


    /**
     * Output communication
     *
     * @param channel output Channel
     */
    public Outbound channel(ChannelEnumOutbound channel) {
        // Fluent setter returning this, e.g. new
        // Outbound().channel(ChannelEnumOutbound.PRINT).collectionId(id).
        this.channel = channel;
        return this;
    }

    /**
     * output channel
     *
     * @return channel
     */
    @JsonProperty("channel")
    public ChannelEnumOutbound getChannel() {
        return channel;
    }

    public void setChannel(ChannelEnumOutbound channel) {
        this.channel = channel;
    }

    /**
     * unique output identifier
     *
     * @param collectionId unique output identifier
     */
    public Outbound collectionId(String collectionId) {
        // Same chaining pattern as channel(); a null id is stored and then omitted from the JSON.
        this.collectionId = collectionId;
        return this;
    }

    /**
     * unique output identifier
     *
     * @return collectionId
     */
    @JsonProperty("collectionId")
    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Outbound outbound = (Outbound) o;
        // Equality rests on channel and collectionId only, with unknownProperties left out;
        // hashCode uses the same two fields, so the two stay consistent.
        return Objects.equals(this.channel, outbound.channel) &&
                Objects.equals(this.collectionId, outbound.collectionId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channel, collectionId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Outbound {\n");

        // Values pass through toIndentedString so any multi-line text stays nested under its
        // label.
        sb.append("    channel: ").append(toIndentedString(channel)).append("\n");
        sb.append("    collectionId: ").append(toIndentedString(collectionId)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Null prints as the text null rather than throwing.
        if (o == null) {
            return "null";
        }
        // Newlines in a value get four spaces after them, so later lines align under the field
        // labels.
        return o.toString().replace("\n", "\n    ");
    }
}

/*
 * Invoice header for API JSON: a number, an INVOICE or CREDIT_NOTE type and a day-precision date,
 * with unset fields left out of the output.
 */
package be.briritix.ecm.api.model.accounting;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@JsonInclude(JsonInclude.Include.NON_NULL)
@SuppressWarnings("UnusedDeclaration")
public class Invoice {

    /**
     * Gets or Sets type
     */
    public enum InvoiceEnumType {

        /**
         * Each constant's JSON text equals its name.
         */
        INVOICE("INVOICE"),
        CREDIT_NOTE("CREDIT_NOTE");

        private final String value;

        InvoiceEnumType(String value) {
            this.value = value;
        }

        @Override
        @JsonValue
        public String toString() {
            // Written to JSON as the stored value through @JsonValue.
            return String.valueOf(value);
        }

        /**
         * Used by Jackson to read the type; text that matches no value, including null, gives null
         * rather than an error.
         */
        @JsonCreator
        public static InvoiceEnumType fromValue(String text) {
            for (InvoiceEnumType b : InvoiceEnumType.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }

    @JsonProperty(value = "number")
    @ApiModelProperty
    private String number;

    @JsonProperty(value = "type")
    @ApiModelProperty
    private InvoiceEnumType type;

    /**
     * Serialized and parsed as a yyyy-MM-dd string in the Europe/Brussels zone, so the day is the
     * Brussels calendar day of the instant.
     */
    @JsonProperty(value = "date")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "Europe/Brussels")
    @ApiModelProperty
    private Date date;


    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public InvoiceEnumType getType() {
        return type;
    }

    public void setType(InvoiceEnumType type) {
        this.type = type;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}

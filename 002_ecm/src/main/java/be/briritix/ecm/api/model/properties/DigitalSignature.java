/*
 * Signing state and signing time of a document. Reading and writing the signing date are
 * configured separately: the field names a custom deserializer, and the getter carries the output
 * format.
 */
package be.briritix.ecm.api.model.properties;

import be.briritix.ecm.api.model.utils.CustomJsonDateDeserializer;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;

/**
 * Digital signature state of a document.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DigitalSignature {

    @JsonProperty("signedStatus")
    private SignedStatus signedStatus = null;

    /**
     * Incoming dates go through CustomJsonDateDeserializer instead of the JsonFormat pattern used
     * on output.
     */
    @JsonDeserialize(using = CustomJsonDateDeserializer.class)
    @JsonProperty("signingDate")
    private Date signingDate = null;

    public SignedStatus getSignedStatus() {
        return signedStatus;
    }

    public void setSignedStatus(SignedStatus signedStatus) {
        this.signedStatus = signedStatus;
    }

    /**
     * Written with milliseconds and an offset in Brussels time, for example "T14:05:09.123+02:00"
     * in summer or "+01:00" in winter.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", timezone = "Europe/Brussels")
    public Date getSigningDate() {
        return signingDate;
    }

    public void setSigningDate(Date signingDate) {
        this.signingDate = signingDate;
    }
}

/*
 * A request body carrying which content was signed, its status and the signing instant. Jackson
 * fills the fields on input, and NON_NULL drops unset ones on output.
 */
package be.briritix.ecm.api.model.properties;

import be.briritix.ecm.api.model.utils.CustomJsonDateDeserializer;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Request body of the digital signature API: the signed content and its signed status and signing date.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UpdateSignedDocument {

    @JsonProperty("contentId")
    @ApiModelProperty(required = true)
    private String contentId = null;

    @JsonProperty("signedStatus")
    @ApiModelProperty(required = true)
    private SignedStatus signedStatus = null;

    /**
     * Incoming dates go through CustomJsonDateDeserializer, while outgoing ones use the getter's
     * pattern, so a change to either format must be checked against the other.
     */
    @JsonDeserialize(using = CustomJsonDateDeserializer.class)
    @JsonProperty("signingDate")
    @ApiModelProperty(required = true)
    private Date signingDate = null;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public SignedStatus getSignedStatus() {
        return signedStatus;
    }

    public void setSignedStatus(SignedStatus signedStatus) {
        this.signedStatus = signedStatus;
    }

    /**
     * Writes milliseconds and an ISO offset in Brussels time, which reads +01:00 in winter and
     * +02:00 in summer, whatever zone the server runs in.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", timezone = "Europe/Brussels")
    public Date getSigningDate() {
        return signingDate;
    }

    public void setSigningDate(Date signingDate) {
        this.signingDate = signingDate;
    }
}

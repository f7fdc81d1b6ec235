/*
 * Carries the recipient, sender, subject and an attachment flag for an email, each nullable and
 * left out of the JSON when null.
 */
package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Email properties, only for outbound email.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Email {

    @JsonProperty("to")
    private String to = null;

    @JsonProperty("from")
    private String from = null;

    @JsonProperty("subject")
    private String subject = null;

    @JsonProperty("attachment")
    private Boolean attachment = null;

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Jackson does not auto-detect is-getters that return a wrapper Boolean, so this annotation
     * keeps the attachment key; null, true and false are three distinct states.
     */
    @JsonProperty("attachment")
    public Boolean isAttachment() {
        return attachment;
    }

    public void setAttachment(Boolean attachment) {
        this.attachment = attachment;
    }
}

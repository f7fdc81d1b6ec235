/*
 * Holds who created and last changed a document, and when, as four nullable properties. NON_NULL
 * leaves unset ones out of the JSON, so a fresh instance serializes to an empty object.
 */
package be.briritix.ecm.api.model.properties;

import be.briritix.ecm.api.model.utils.CustomJsonDateDeserializer;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;

/**
 * Auditable properties of the document: who created and last modified it, and when.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Auditable {

    @JsonProperty("creator")
    private String creator = null;

    @JsonDeserialize(using = CustomJsonDateDeserializer.class)
    @JsonProperty("created")
    private Date created = null;

    @JsonProperty("modifier")
    private String modifier = null;

    @JsonDeserialize(using = CustomJsonDateDeserializer.class)
    @JsonProperty("modified")
    private Date modified = null;

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * The output carries milliseconds and the Brussels offset, for example +01:00 in winter or
     * +02:00 in summer, whatever zone the server runs in.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", timezone = "Europe/Brussels")
    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", timezone = "Europe/Brussels")
    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }
}

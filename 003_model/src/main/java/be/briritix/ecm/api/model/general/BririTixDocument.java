/*
 * Abstract document model carrying the business metadata shared by document kinds, exposed both as
 * JSON properties and as API model fields. The scalar values are held by plain getters and
 * setters. Party access is routed through getParties, which this class answers with a fresh empty
 * list. Equality, hashing and toString all rest on the serialized string form of the object, so
 * two instances of the same class match exactly when they serialize to the same text.
 */
package be.briritix.ecm.api.model.general;

import be.briritix.ecm.api.model.properties.Auditable;
import be.briritix.ecm.api.model.properties.Brand;
import be.briritix.ecm.api.model.properties.Confidentiality;
import be.briritix.ecm.api.model.properties.Email;
import be.briritix.ecm.api.model.properties.Inbound;
import be.briritix.ecm.api.model.properties.Outbound;
import be.briritix.ecm.api.model.properties.Party;
import be.briritix.ecm.api.model.utils.CustomJsonDateDeserializer;
import be.briritix.ecm.api.model.utils.SerializationUtils;
import be.briritix.ecm.api.model.utils.StringUtils;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Every field starts as null, so with NON_NULL any property never set is left out of the JSON, and
 * the serialized form compared by equals only carries values that were set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class BririTixDocument extends EcmDocument {

    /**
     * Reference in the application of the entity that produced the document
     **/
    @JsonProperty("producerNumber")
    @ApiModelProperty()
    private String producerNumber = null;

    /**
     * Reference in the application of the entity for which the processing is required.
     */
    @JsonProperty("businessReference")
    @ApiModelProperty()
    private String businessReference = null;

    /**
     * Date for which the document is required for business processing purpose.
     */
    @JsonDeserialize(using = CustomJsonDateDeserializer.class)
    @JsonProperty("documentDate")
    @ApiModelProperty(required = true)
    private Date documentDate = null;

    /**
     * Indicates the tenancy responsible for the document.
     */
    @JsonProperty("brand")
    @ApiModelProperty(required = true)
    private Brand brand = null;

    /**
     * Indicates the id ia trilion/pmt
     */
    @JsonProperty("trackId")
    @ApiModelProperty()
    private Integer trackId = null;

    /**
     * Allow to externalize the company name when it is not the company which holds the metadata.
     */
    @JsonProperty("company2")
    @ApiModelProperty()
    private String company2 = null;

    /**
     * A confidential document is only visible by users allowed to see confidentiality.
     */
    @JsonProperty("confidentiality")
    @ApiModelProperty(required = true)
    private Confidentiality confidentiality = null;

    /**
     * True if the document is a fraud document
     */
    @JsonProperty("fraud")
    @ApiModelProperty()
    private Boolean fraud = null;

    /**
     * True if the document is a medical document
     */
    @JsonProperty("medical")
    @ApiModelProperty()
    private Boolean medical = null;

    /**
     * Title
     */
    @JsonProperty("title")
    @ApiModelProperty()
    private String title = null;

    /**
     * Description
     */
    @JsonProperty("description")
    @ApiModelProperty()
    private String description = null;

    /**
     * only for outbound email
     */
    @JsonProperty("email")
    @ApiModelProperty()
    private Email email = null;

    /**
     * auditable properties
     **/
    @JsonProperty("auditable")
    @ApiModelProperty(readOnly = true)
    private Auditable auditable = null;

    /**
     * Outbound and inbound details are separate fields, and nothing in this class stops both from
     * being set at once.
     */
    @JsonProperty("outbound")
    @ApiModelProperty()
    private Outbound outbound = null;

    @JsonProperty("inbound")
    @ApiModelProperty()
    private Inbound inbound = null;

    /**
     * Boxed Boolean like fraud and medical, so it has three states: true, false, or unset (null
     * and then omitted from the JSON).
     */
    @JsonProperty("duplicate")
    @ApiModelProperty()
    private Boolean duplicate = null;

    // ================= //
    // Getters / Setters //
    // ================= //

    public String getProducerNumber() {
        return producerNumber;
    }

    public void setProducerNumber(String producerNumber) {
        this.producerNumber = producerNumber;
    }

    public String getBusinessReference() {
        return businessReference;
    }

    public void setBusinessReference(String businessReference) {
        this.businessReference = businessReference;
    }

    /**
     * Written out as text with milliseconds and a numeric offset, in Brussels time whatever the
     * server zone, while reading goes through the custom deserializer declared on the field.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", timezone = "Europe/Brussels")
    public Date getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(Date documentDate) {
        this.documentDate = documentDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public Integer getTrackId() {
        return trackId;
    }

    public void setTrackId(Integer trackId) {
        this.trackId = trackId;
    }

    public Confidentiality getConfidentiality() {
        return confidentiality;
    }

    public void setConfidentiality(Confidentiality confidentiality) {
        this.confidentiality = confidentiality;
    }

    public Boolean getFraud() {
        return fraud;
    }

    public void setFraud(Boolean fraud) {
        this.fraud = fraud;
    }

    public Boolean getMedical() {
        return medical;
    }

    public void setMedical(Boolean medical) {
        this.medical = medical;
    }

    public Outbound getOutbound() {
        return outbound;
    }

    public void setOutbound(Outbound outbound) {
        this.outbound = outbound;
    }

    public Inbound getInbound() {
        return inbound;
    }

    public void setInbound(Inbound inbound) {
        this.inbound = inbound;
    }

    public Email getEmail() {
        return email;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    public Auditable getAuditable() {
        return auditable;
    }

    public void setAuditable(Auditable auditable) {
        this.auditable = auditable;
    }

    public String getCompany2() {
        return company2;
    }

    public void setCompany2(String company2) {
        this.company2 = company2;
    }

    public Boolean getDuplicate() {
        return duplicate;
    }

    public void setDuplicate(Boolean duplicate) {
        this.duplicate = duplicate;
    }


    /**
     * Each call builds a new empty list, so anything added to the result is not kept by this
     * object and, as written here, callers see zero parties.
     */
    public List<Party> getParties() {
        return new ArrayList<>();
    }

    /**
     * Ignores its argument, so a parties list received at this level is dropped.
     */
    public void setParties(List<Party> parties) {
        // nothing needed
    }

    /**
     * Clears parties of the given role, then adds one only when id is non-empty, so a null or
     * empty id just removes; both steps call getParties again and only change stored data if it
     * returns the same backing list each time.
     */
    public void setParty(Party.Role role, String id) {
        getParties().removeIf(party -> party.getRole() == role);
        if (StringUtils.notNullAndEmpty(id)) {
            getParties().add(new Party(role, id));
        }
    }

    /**
     * Gives the id of a party with that role, any one of them if several match, or null when none
     * does; with getParties as written here the result is null.
     */
    public String getParty(Party.Role role) {
        return getParties().stream().filter(p -> p.getRole() == role).map(Party::getId).findAny().orElse(null);
    }


    // ================================ //
    // Default equals, hashCode and toString implementations //
    // ================================ //

    @Override
    public boolean equals(Object o) {
        // Same reference short-circuits before any serialization work.
        if (this == o) {
            return true;
        }

        // Exact class match rather than instanceof, so instances of two different subclasses are
        // never equal even when their shared fields agree.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // Values are compared through their serialized strings, so ordering and formatting come
        // from the serializer, and any field it leaves out plays no part in equality.
        try {
            String left = SerializationUtils.serialize(o);
            String right = SerializationUtils.serialize(this);
            return Objects.equals(left, right);
        } catch (JsonProcessingException e) {
            // A failure to serialize either side makes the two objects unequal.
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is taken from the toString text, which is the same serialization equals
        // compares, so equal objects hash alike; each call reserializes the whole object.
        return Objects.hash(this.toString());
    }

    @Override
    public String toString() {
        try {
            return SerializationUtils.serialize(this);
        } catch (JsonProcessingException e) {
            // On serialization failure this falls back to the parent's string form, which then
            // also feeds hashCode.
            return super.toString();
        }
    }
}

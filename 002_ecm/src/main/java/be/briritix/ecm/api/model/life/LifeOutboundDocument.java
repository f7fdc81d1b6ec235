/*
 * Mutable data holder for one outbound life document, bound to JSON by Jackson through the
 * @JsonProperty names and usable as a JAXB root element, with Swagger marking category,
 * documentDate, brand and outbound as required. Most accessors read or write their field directly.
 * The two *Name setters create the nested system object on demand before naming it. equals,
 * hashCode and toString are all built on the JSON string from SerializationUtils, so
 * field-by-field comparison is replaced by comparing serialized output. handleUnknownProperty
 * gathers property names into a list that callers read back through getUnknownProperties.
 */
package be.briritix.ecm.api.model.life;

import be.briritix.ecm.api.model.general.OutboundDocument;
import be.briritix.ecm.api.model.properties.Brand;
import be.briritix.ecm.api.model.properties.Confidentiality;
import be.briritix.ecm.api.model.properties.Email;
import be.briritix.ecm.api.model.properties.LifeLegacyOriginSystem;
import be.briritix.ecm.api.model.properties.LifeLegacyOriginSystemName;
import be.briritix.ecm.api.model.properties.LifeLegacyTargetSystem;
import be.briritix.ecm.api.model.properties.LifeLegacyTargetSystemName;
import be.briritix.ecm.api.model.properties.Outbound;
import be.briritix.ecm.api.model.utils.CustomJsonDateDeserializer;
import be.briritix.ecm.api.model.utils.SerializationUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class LifeOutboundDocument implements OutboundDocument {

    /**
     * Names are kept in arrival order, and a repeated name is stored again. The getter hands out
     * this same list, not a copy, so changes made by a caller show up here.
     */
    private List<String> unknownProperties = new ArrayList<>(); // NOSONAR

    public List<String> getUnknownProperties() {
        return unknownProperties;
    }

    /**
     * Only the name is kept and the value is dropped, so later code can report which properties
     * were seen but cannot recover their contents.
     */
    public void handleUnknownProperty(String propertyName, Object value) {
        this.unknownProperties.add(propertyName);
    }

    @JsonProperty("trackId")
    @ApiModelProperty
    private Integer trackId = 1; // NOSONAR

    @JsonProperty("contractNumber")
    @ApiModelProperty
    private String contractNumber = null; // NOSONAR

    @JsonProperty("claimNumber")
    @ApiModelProperty
    private String claimNumber = null; // NOSONAR

    @JsonProperty("producerNumber")
    @ApiModelProperty
    private String producerNumber = null; // NOSONAR

    @JsonProperty("category")
    @ApiModelProperty(required = true)
    private LifeCategory category; // NOSONAR

    @JsonProperty("businessDocumentType")
    @ApiModelProperty
    private String businessDocumentType = null; // NOSONAR

    @JsonProperty("businessReference")
    @ApiModelProperty
    private String businessReference = null; // NOSONAR

    /**
     * Incoming JSON dates go through CustomJsonDateDeserializer rather than Jackson's default date
     * parsing, so the accepted input formats are decided there.
     */
    @SuppressWarnings("java:S1874")
    @JsonProperty("documentDate")
    @JsonDeserialize(using = CustomJsonDateDeserializer.class)
    @ApiModelProperty(required = true)
    private Date documentDate = null; // NOSONAR

    @JsonProperty("brand")
    @ApiModelProperty(required = true)
    private Brand brand = null; // NOSONAR

    @JsonProperty("confidentiality")
    @ApiModelProperty
    private Confidentiality confidentiality = null; // NOSONAR

    @JsonProperty("title")
    @ApiModelProperty
    private String title = null; // NOSONAR

    @JsonProperty("description")
    @ApiModelProperty
    private String description = null; // NOSONAR

    @JsonProperty("email")
    @ApiModelProperty
    private Email email = null; // NOSONAR

    @JsonProperty("outbound")
    @ApiModelProperty(required = true)
    private Outbound outbound = null; // NOSONAR

    @JsonProperty("targetSystem")
    @ApiModelProperty
    private LifeLegacyTargetSystem targetSystem; // NOSONAR

    @JsonProperty("originSystem")
    @ApiModelProperty
    private LifeLegacyOriginSystem originSystem; // NOSONAR

    @JsonProperty("applicableYear")
    @ApiModelProperty
    private Integer applicableYear; // NOSONAR

    public Integer getTrackId() {
        return trackId;
    }

    public void setTrackId(Integer trackId) {
        this.trackId = trackId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public String getProducerNumber() {
        return producerNumber;
    }

    public void setProducerNumber(String producerNumber) {
        this.producerNumber = producerNumber;
    }

    public LifeCategory getCategory() {
        return category;
    }

    public void setCategory(LifeCategory category) {
        this.category = category;
    }

    public String getBusinessDocumentType() {
        return businessDocumentType;
    }

    public void setBusinessDocumentType(String businessDocumentType) {
        this.businessDocumentType = businessDocumentType;
    }

    public String getBusinessReference() {
        return businessReference;
    }

    public void setBusinessReference(String businessReference) {
        this.businessReference = businessReference;
    }

    public Date getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(Date documentDate) {
        this.documentDate = documentDate;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public Confidentiality getConfidentiality() {
        return confidentiality;
    }

    public void setConfidentiality(Confidentiality confidentiality) {
        this.confidentiality = confidentiality;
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

    public Email getEmail() {
        return email;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    @Override
    public Outbound getOutbound() {
        return outbound;
    }

    @Override
    public void setOutbound(Outbound outbound) {
        this.outbound = outbound;
    }

    public LifeLegacyTargetSystem getTargetSystem() {
        return targetSystem;
    }

    public void setTargetSystem(LifeLegacyTargetSystem targetSystem) {
        this.targetSystem = targetSystem;
    }

    /**
     * Creates a LifeLegacyTargetSystem only when none is held yet. An existing one keeps its other
     * state and only its name is replaced. A null name still creates the object.
     */
    public void setTargetSystemName(LifeLegacyTargetSystemName name) {
        if (this.targetSystem == null) {
            this.targetSystem = new LifeLegacyTargetSystem();
        }
        this.targetSystem.setName(name);
    }

    public LifeLegacyOriginSystem getOriginSystem() {
        return originSystem;
    }

    /**
     * Same lazy creation as setTargetSystemName, applied to the origin system.
     */
    public void setOriginSystemName(LifeLegacyOriginSystemName name) {
        if (this.originSystem == null) {
            this.originSystem = new LifeLegacyOriginSystem();
        }
        this.originSystem.setName(name);
    }

    /**
     * Replaces the whole object, so a name set earlier through setOriginSystemName is lost unless
     * the new object carries it.
     */
    public void setOriginSystem(LifeLegacyOriginSystem originSystem) {
        this.originSystem = originSystem;
    }

    public Integer getApplicableYear() {
        return applicableYear;
    }

    public void setApplicableYear(Integer applicableYear) {
        this.applicableYear = applicableYear;
    }

    /**
     * Identity is checked first, then the exact runtime class, so a subclass instance never equals
     * a LifeOutboundDocument. After that, two instances are equal when their serialized JSON
     * strings match. Any field that reaches the JSON output therefore takes part in equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // A serialization failure on either side makes the objects unequal, even if their fields
        // hold the same values.
        try {
            String left = SerializationUtils.serialize(o);
            String right = SerializationUtils.serialize(this);
            return Objects.equals(left, right);
        } catch (JsonProcessingException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the JSON text, so instances that are equal under equals get the same hash. If
        // serialization fails, toString falls back to Object's identity-based text, so the hash is
        // identity-based too. This matches equals, which then returns true only for the same
        // reference.
        return Objects.hash(this.toString());
    }

    @Override
    public String toString() {
        // On JsonProcessingException this returns Object.toString, class name plus hash, instead
        // of throwing.
        try {
            return SerializationUtils.serialize(this);
        } catch (JsonProcessingException e) {
            return super.toString();
        }
    }
}

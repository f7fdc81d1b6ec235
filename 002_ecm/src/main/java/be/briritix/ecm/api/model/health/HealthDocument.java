package be.briritix.ecm.api.model.health;

import be.briritix.ecm.api.model.aspects.HasInboundChannel;
import be.briritix.ecm.api.model.aspects.HasOriginSystem;
import be.briritix.ecm.api.model.aspects.HasPolicyNumber;
import be.briritix.ecm.api.model.general.BririTixDocument;
import be.briritix.ecm.api.model.properties.Inbound;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Holds the common fields for health documents. Each subclass fixes its document group, and that
 * group decides which categories setCategory accepts.
 */
public abstract class HealthDocument extends BririTixDocument
        implements HasPolicyNumber, HasOriginSystem, HasInboundChannel {

    @JsonProperty("contractNumber")
    private String contractNumber = null;

    @JsonProperty("policyNumber")
    @ApiModelProperty(required = true)
    private String policyNumber;

    @JsonProperty("originSystem")
    @ApiModelProperty
    private HealthOriginSystem originSystem;

    @JsonProperty("channel")
    @ApiModelProperty(required = true, value = "")
    private Inbound.ChannelEnumInbound channel = null;

    @JsonProperty("category")
    @ApiModelProperty(required = true)
    private HealthCategory category;

    /**
     * The document group of this document type; it limits which categories
     * are allowed.
     */
    public abstract HealthDocumentGroup getDocumentGroup();

    /**
     * The category property is based on the available categories in each group
     *
     * @return category
     */
    public HealthCategory getCategory() {
        return category;
    }

    /**
     * Validates the category is allowed for the given document group type
     *
     * @param category the category to set
     * @throws InvalidFormatException
     */
    public void setCategory(HealthCategory category) throws InvalidFormatException {
        // Groups are compared by their toString text, so getDocumentGroup must not return null. A
        // null category skips the check.
        if (category != null && !Objects.equals(category.getDocumentGroup().toString(), this.getDocumentGroup().toString())) {
            // A category from another group raises IllegalArgumentException and leaves the stored
            // category unchanged.
            throw new IllegalArgumentException(String.format("Category %s not allowed for Document Group %s", category,
                    this.getDocumentGroup().toString()));
        }

        // Reached only for null or a category of this document's group. Null clears the category.
        this.category = category;
    }

    @Override
    public String getPolicyNumber() {
        return this.policyNumber;
    }

    @Override
    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    /*
     * The contract number is kept apart from the policyNumber field.
     */
    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String value) {
        this.contractNumber = value;
    }

    @Override
    public HealthOriginSystem getOriginSystem() {
        return this.originSystem;
    }

    @Override
    public void setOriginSystem(HealthOriginSystem value) {
        this.originSystem = value;
    }

    @Override
    public Inbound.ChannelEnumInbound getChannel() {
        return this.channel;
    }

    @Override
    public void setChannel(Inbound.ChannelEnumInbound value) {
        this.channel = value;
    }
}

/*
 * Mortgage document model that adds category, origin system, contract number and inbound channel
 * to the fields inherited from BririTixDocument. All four accessor pairs read or write their field
 * with no checks, so null is accepted everywhere. Jackson leaves null properties out of the JSON
 * output. The Swagger annotations only document which fields are expected; the class itself
 * enforces nothing.
 */
package be.briritix.ecm.api.model.mortgage;

import be.briritix.ecm.api.model.general.BririTixDocument;
import be.briritix.ecm.api.model.properties.Inbound;
import be.briritix.ecm.api.model.properties.MortgageCategory;
import be.briritix.ecm.api.model.properties.MortgageOriginSystem;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * With NON_NULL, a document with only category set serializes without originSystem, contractNumber
 * or channel keys instead of writing them as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description = "Category and contractNumber are mandatory.")
public class MortgageDocument extends BririTixDocument {

    @JsonProperty("category")
    @ApiModelProperty
    private MortgageCategory category = null; // NOSONAR

    @JsonProperty("originSystem")
    @ApiModelProperty
    private MortgageOriginSystem originSystem; // NOSONAR

    @JsonProperty("contractNumber")
    @ApiModelProperty
    private String contractNumber; // NOSONAR

    /**
     * Reuses the channel enum from Inbound. required only affects the Swagger description; the
     * field still starts as null and setChannel(null) is accepted.
     */
    @JsonProperty("channel")
    @ApiModelProperty(required = true, value = "")
    private Inbound.ChannelEnumInbound channel = null; // NOSONAR

    public MortgageCategory getCategory() {
        return category;
    }

    public void setCategory(MortgageCategory category) {
        this.category = category;
    }

    public MortgageOriginSystem getOriginSystem() {
        return originSystem;
    }

    public void setOriginSystem(MortgageOriginSystem originSystem) {
        this.originSystem = originSystem;
    }

    public Inbound.ChannelEnumInbound getChannel() {
        return channel;
    }

    public void setChannel(Inbound.ChannelEnumInbound channel) {
        this.channel = channel;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

}

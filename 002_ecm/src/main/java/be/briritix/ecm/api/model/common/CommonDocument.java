/*
 * Adds type, category and the party list to BririTixDocument for JSON and Swagger.
 */
package be.briritix.ecm.api.model.common;

import be.briritix.ecm.api.model.general.BririTixDocument;
import be.briritix.ecm.api.model.properties.Party;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the common documents; also the metadata of an update of any common document.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@SuppressWarnings("UnusedDeclaration")
public class CommonDocument extends BririTixDocument {
    /**
     * Marked read-only only in the Swagger model; Jackson still reads it from input.
     */
    @JsonProperty(value = "type")
    @ApiModelProperty(readOnly = true)
    private String type;

    @JsonProperty(value = "category")
    @ApiModelProperty
    private String category;

    /**
     * Starts as an empty list, so a new document serializes [] rather than omitting parties, since
     * NON_NULL keeps empty lists.
     */
    @JsonProperty(value = "parties")
    @ApiModelProperty(readOnly = true)
    private List<Party> parties = new ArrayList<>();


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public List<Party> getParties() {
        // Returns the live list, so callers can add parties in place.
        return parties;
    }

    @Override
    public void setParties(List<Party> parties) {
        // Replaces the list reference; null is accepted and then drops parties from the JSON.
        this.parties = parties;
    }
}

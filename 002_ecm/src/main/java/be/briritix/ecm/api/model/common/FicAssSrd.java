/*
 * Life-policy metadata that adds a single free-text reference to what CommonLifePolicyDocument
 * carries.
 */
package be.briritix.ecm.api.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

@SuppressWarnings("UnusedDeclaration")
public class FicAssSrd extends CommonLifePolicyDocument {
    /**
     * Stays null unless the JSON holds the key reference.
     */
    @JsonProperty(value = "reference")
    @ApiModelProperty
    private String reference;


    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}

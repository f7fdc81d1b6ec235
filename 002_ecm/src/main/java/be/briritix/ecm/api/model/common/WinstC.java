/*
 * Model extending CommonLifePolicyDocument with two strings, subType and targetSystemName, each
 * mapped by Jackson to the JSON key of the same name and listed in the Swagger model.
 */
package be.briritix.ecm.api.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

@SuppressWarnings("UnusedDeclaration")
public class WinstC extends CommonLifePolicyDocument {
    @JsonProperty(value = "subType")
    @ApiModelProperty
    private String subType;

    @JsonProperty(value = "targetSystemName")
    @ApiModelProperty
    private String targetSystemName;


    public String getSubType() {
        return subType;
    }

    /**
     * Setters store the given string as is, with no validation, and null is allowed.
     */
    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getTargetSystemName() {
        return targetSystemName;
    }

    public void setTargetSystemName(String targetSystemName) {
        this.targetSystemName = targetSystemName;
    }
}

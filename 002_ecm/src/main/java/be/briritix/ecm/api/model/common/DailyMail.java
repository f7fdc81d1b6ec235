/*
 * Metadata for one document kind on top of CommonNonLifePolicyDocument. It adds an origin system
 * name and a target system, each read and written by Jackson under the key shown and reached
 * through plain getters and setters.
 */
package be.briritix.ecm.api.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

@SuppressWarnings("UnusedDeclaration")
public class DailyMail extends CommonNonLifePolicyDocument {
    /**
     * Free text, so any string passes; absent in the JSON means null.
     */
    @JsonProperty(value = "originSystemName")
    @ApiModelProperty
    private String originSystemName;

    /**
     * Nested object under the key targetSystem; stays null when the request omits it.
     */
    @JsonProperty(value = "targetSystem")
    @ApiModelProperty
    private CommonTargetSystem targetSystem;


    public String getOriginSystemName() {
        return originSystemName;
    }

    public void setOriginSystemName(String originSystemName) {
        this.originSystemName = originSystemName;
    }

    public CommonTargetSystem getTargetSystem() {
        return targetSystem;
    }

    public void setTargetSystem(CommonTargetSystem targetSystem) {
        this.targetSystem = targetSystem;
    }
}

/*
 * Extends the life policy document metadata with four string fields, each mapped to the JSON key
 * of the same name.
 */
package be.briritix.ecm.api.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

@SuppressWarnings("UnusedDeclaration")
public class BewijsPremieBetaling extends CommonLifePolicyDocument {
    /**
     * Mortgage, invalidity and advance are strings, so any text passes; nothing here limits them
     * to fixed values.
     */
    @JsonProperty(value = "mortgage")
    @ApiModelProperty
    private String mortgage;

    @JsonProperty(value = "invalidity")
    @ApiModelProperty
    private String invalidity;

    @JsonProperty(value = "advance")
    @ApiModelProperty
    private String advance;

    /**
     * Free-text subtype; no allowed values are enforced in this class.
     */
    @JsonProperty(value = "subType")
    @ApiModelProperty
    private String subType;


    public String getMortgage() {
        return mortgage;
    }

    public void setMortgage(String mortgage) {
        this.mortgage = mortgage;
    }

    public String getInvalidity() {
        return invalidity;
    }

    public void setInvalidity(String invalidity) {
        this.invalidity = invalidity;
    }

    public String getAdvance() {
        return advance;
    }

    public void setAdvance(String advance) {
        this.advance = advance;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }
}

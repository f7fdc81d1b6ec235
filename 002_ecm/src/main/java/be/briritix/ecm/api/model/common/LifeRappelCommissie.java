/*
 * Document model that extends LifeProducerDocument with one applicable year, read and written by
 * Jackson under the JSON key applicableYear and listed in the Swagger model.
 */
package be.briritix.ecm.api.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

@SuppressWarnings("UnusedDeclaration")
public class LifeRappelCommissie extends LifeProducerDocument {
    @JsonProperty(value = "applicableYear")
    @ApiModelProperty
    private Integer applicableYear;


    public Integer getApplicableYear() {
        return applicableYear;
    }

    public void setApplicableYear(Integer applicableYear) {
        this.applicableYear = applicableYear;
    }
}

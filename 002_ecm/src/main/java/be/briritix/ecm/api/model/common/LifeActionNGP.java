/*
 * Life producer metadata that adds an applicable year, a sent date and a subtype to
 * LifeProducerDocument. Jackson binds each of them under the key shown.
 */
package be.briritix.ecm.api.model.common;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@SuppressWarnings("UnusedDeclaration")
public class LifeActionNGP extends LifeProducerDocument {
    /**
     * Boxed Integer, so an absent year stays null instead of becoming 0.
     */
    @JsonProperty(value = "applicableYear")
    @ApiModelProperty
    private Integer applicableYear;

    /**
     * A yyyy-MM-dd string is read as midnight Brussels time and written back as that Brussels
     * calendar day.
     */
    @JsonProperty(value = "dateSent")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "Europe/Brussels")
    @ApiModelProperty
    private Date dateSent;

    /**
     * Free text; any value is accepted.
     */
    @JsonProperty(value = "subType")
    @ApiModelProperty
    private String subType;


    public Integer getApplicableYear() {
        return applicableYear;
    }

    public void setApplicableYear(Integer applicableYear) {
        this.applicableYear = applicableYear;
    }

    public Date getDateSent() {
        return dateSent;
    }

    public void setDateSent(Date dateSent) {
        this.dateSent = dateSent;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }
}

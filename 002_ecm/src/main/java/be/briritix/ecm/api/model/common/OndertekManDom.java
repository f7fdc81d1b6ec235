/*
 * Finance policy metadata that adds only a signing date to FinancePolicyDocument.
 */
package be.briritix.ecm.api.model.common;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@SuppressWarnings("UnusedDeclaration")
public class OndertekManDom extends FinancePolicyDocument {
    /**
     * Day-only value in Brussels time; any time of day in the Date is dropped when written.
     */
    @JsonProperty(value = "dateSigned")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "Europe/Brussels")
    @ApiModelProperty
    private Date dateSigned;


    public Date getDateSigned() {
        return dateSigned;
    }

    public void setDateSigned(Date dateSigned) {
        this.dateSigned = dateSigned;
    }
}

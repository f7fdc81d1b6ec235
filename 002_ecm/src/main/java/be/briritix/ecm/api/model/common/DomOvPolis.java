/*
 * Finance policy metadata that adds a payment date and a policy number suffix to
 * FinancePolicyDocument. Both are bound by Jackson under the keys shown.
 */
package be.briritix.ecm.api.model.common;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@SuppressWarnings("UnusedDeclaration")
public class DomOvPolis extends FinancePolicyDocument {
    /**
     * Written as a day in Brussels time, so an instant at 23:30 UTC in summer is written as the
     * next calendar day. A yyyy-MM-dd string read back becomes midnight Brussels time.
     */
    @JsonProperty(value = "dateOfPayment")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "Europe/Brussels")
    @ApiModelProperty
    private Date dateOfPayment;

    /**
     * Free text; no format is checked here.
     */
    @JsonProperty(value = "policyNumberSuffix")
    @ApiModelProperty
    private String policyNumberSuffix;


    public Date getDateOfPayment() {
        return dateOfPayment;
    }

    public void setDateOfPayment(Date dateOfPayment) {
        this.dateOfPayment = dateOfPayment;
    }

    public String getPolicyNumberSuffix() {
        return policyNumberSuffix;
    }

    public void setPolicyNumberSuffix(String policyNumberSuffix) {
        this.policyNumberSuffix = policyNumberSuffix;
    }
}

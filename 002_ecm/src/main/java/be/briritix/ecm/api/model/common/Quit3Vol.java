/*
 * Document model that extends FinancePolicyDocument with a single ReportPeriod, bound by Jackson
 * to the JSON key reportPeriod and shown in the Swagger model; it stays null until set or
 * deserialized.
 */
package be.briritix.ecm.api.model.common;

import be.briritix.ecm.api.model.common.type.ReportPeriod;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

@SuppressWarnings("UnusedDeclaration")
public class Quit3Vol extends FinancePolicyDocument {


    @JsonProperty ( value = "reportPeriod")
    @ApiModelProperty
    private ReportPeriod reportPeriod;

    public ReportPeriod getReportPeriod() {
        return reportPeriod;
    }

    public void setReportPeriod(ReportPeriod reportPeriod) {
        this.reportPeriod = reportPeriod;
    }
}

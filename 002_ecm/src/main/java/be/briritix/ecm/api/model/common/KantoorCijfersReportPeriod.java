/*
 * Wraps a single ReportPeriod so it can be returned as an object under the key reportPeriod.
 */
package be.briritix.ecm.api.model.common;

import be.briritix.ecm.api.model.common.type.ReportPeriod;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

/**
 * A report period for which KantoorCijfers documents of a report type exist.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@SuppressWarnings("UnusedDeclaration")
public class KantoorCijfersReportPeriod {
    /**
     * With NON_NULL on the class, a null period serializes as an empty object {}.
     */
    @JsonProperty(value = "reportPeriod")
    @ApiModelProperty
    private ReportPeriod reportPeriod;

    /**
     * The class has no no-argument constructor, so instances are built with their period here.
     */
    public KantoorCijfersReportPeriod(ReportPeriod reportPeriod) {
        this.reportPeriod = reportPeriod;
    }

    public ReportPeriod getReportPeriod() {
        return reportPeriod;
    }

    public void setReportPeriod(ReportPeriod reportPeriod) {
        this.reportPeriod = reportPeriod;
    }
}

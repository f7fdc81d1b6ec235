/*
 * Producer report metadata that extends ProducerDocument directly rather than
 * FinanceProducerDocument. It therefore declares its own origin system name, job name and report
 * period. It also adds language, report status and report type. All six are plain Jackson-bound
 * fields whose accessors only read or replace the value.
 */
package be.briritix.ecm.api.model.common;

import be.briritix.ecm.api.model.common.type.ReportPeriod;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

@SuppressWarnings("UnusedDeclaration")
public class KantoorCijfers extends ProducerDocument {
    @JsonProperty(value = "language")
    @ApiModelProperty
    private String language;

    /**
     * Free text. This same key, reportStatus, is the only one
     * UpdateDocumentKantoorCijfersDocumentMetadata carries.
     */
    @JsonProperty(value = "reportStatus")
    @ApiModelProperty
    private String reportStatus;

    /**
     * String rather than enum, so any report type value is accepted unchanged.
     */
    @JsonProperty(value = "reportType")
    @ApiModelProperty
    private String reportType;

    /**
     * These two origin fields repeat the ones in FinanceProducerDocument with the same keys,
     * because this class does not inherit from it.
     */
    @JsonProperty(value = "originSystemName")
    @ApiModelProperty
    private String originSystemName;

    @JsonProperty(value = "originSystemJobName")
    @ApiModelProperty
    private String originSystemJobName;

    /**
     * Nested period object; its start and end dates are written as yyyy-MM-dd in Brussels time by
     * ReportPeriod.
     */
    @JsonProperty(value = "reportPeriod")
    @ApiModelProperty
    private ReportPeriod reportPeriod;


    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getOriginSystemName() {
        return originSystemName;
    }

    public void setOriginSystemName(String originSystemName) {
        this.originSystemName = originSystemName;
    }

    public String getOriginSystemJobName() {
        return originSystemJobName;
    }

    public void setOriginSystemJobName(String originSystemJobName) {
        this.originSystemJobName = originSystemJobName;
    }

    public ReportPeriod getReportPeriod() {
        return reportPeriod;
    }

    public void setReportPeriod(ReportPeriod reportPeriod) {
        this.reportPeriod = reportPeriod;
    }
}

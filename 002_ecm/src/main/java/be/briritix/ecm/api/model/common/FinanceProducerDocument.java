/*
 * Producer document base that adds a report period and origin system and job names to
 * ProducerDocument. IncRekuit, IncTerbor and KlantWijziging extend it without adding fields, so
 * they share this exact JSON shape.
 */
package be.briritix.ecm.api.model.common;

import be.briritix.ecm.api.model.common.type.ReportPeriod;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

@SuppressWarnings("UnusedDeclaration")
public class FinanceProducerDocument extends ProducerDocument {
    /**
     * Nested period object; its dates are formatted by ReportPeriod itself, not here.
     */
    @JsonProperty(value = "reportPeriod")
    @ApiModelProperty
    private ReportPeriod reportPeriod;

    /**
     * Origin system and job names are plain strings, so no set of allowed values is enforced at
     * this level.
     */
    @JsonProperty(value = "originSystemName")
    @ApiModelProperty
    private String originSystemName;

    @JsonProperty(value = "originSystemJobName")
    @ApiModelProperty
    private String originSystemJobName;


    public ReportPeriod getReportPeriod() {
        return reportPeriod;
    }

    public void setReportPeriod(ReportPeriod reportPeriod) {
        this.reportPeriod = reportPeriod;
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
}

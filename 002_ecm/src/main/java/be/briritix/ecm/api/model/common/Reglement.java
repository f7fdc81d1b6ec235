/*
 * Producer document model adding two strings, language and reportType, each bound by Jackson to
 * the JSON key of the same name and shown in the Swagger model.
 */
package be.briritix.ecm.api.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

@SuppressWarnings("UnusedDeclaration")
public class Reglement extends ProducerDocument {
    @JsonProperty(value = "language")
    @ApiModelProperty
    private String language;

    @JsonProperty(value = "reportType")
    @ApiModelProperty
    private String reportType;


    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}

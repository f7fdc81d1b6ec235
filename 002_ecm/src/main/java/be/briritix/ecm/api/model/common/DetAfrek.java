/*
 * Metadata for one non-life policy document kind. It adds a subtype, a declaration number, origin
 * system and job names, and a report period to what CommonNonLifePolicyDocument carries. Jackson
 * binds each field by its annotated key, and the accessors only read or replace it.
 */
package be.briritix.ecm.api.model.common;

import be.briritix.ecm.api.model.common.type.ReportPeriod;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

@SuppressWarnings("UnusedDeclaration")
public class DetAfrek extends CommonNonLifePolicyDocument {
    /**
     * Plain string, not an enum, so any value is accepted as given.
     */
    @JsonProperty(value = "subType")
    @ApiModelProperty
    private String subType;

    /**
     * Kept as text, so Jackson passes the JSON value through without numeric parsing or
     * validation.
     */
    @JsonProperty(value = "declarationNumber")
    @ApiModelProperty
    private String declarationNumber;

    @JsonProperty(value = "originSystemName")
    @ApiModelProperty
    private String originSystemName;

    @JsonProperty(value = "originSystemJobName")
    @ApiModelProperty
    private String originSystemJobName;

    /**
     * Nested object whose dates follow ReportPeriod's own yyyy-MM-dd formatting; null when absent.
     */
    @JsonProperty(value = "reportPeriod")
    @ApiModelProperty
    private ReportPeriod reportPeriod;


    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getDeclarationNumber() {
        return declarationNumber;
    }

    public void setDeclarationNumber(String declarationNumber) {
        this.declarationNumber = declarationNumber;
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

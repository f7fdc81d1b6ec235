/*
 * Request body for changing a KantoorCijfers document; its only settable value is the report
 * status.
 */
package be.briritix.ecm.api.model.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Leaving reportStatus null yields {}, so the field is omitted rather than sent as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UpdateDocumentKantoorCijfersDocumentMetadata {
    @JsonProperty("reportStatus")
    private String reportStatus;

    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }
}

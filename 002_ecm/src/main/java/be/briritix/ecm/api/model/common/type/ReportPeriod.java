/*
 * Holds a numbered period and its start and end dates. Jackson reads and writes both dates as
 * yyyy-MM-dd in the Europe/Brussels zone.
 */
package be.briritix.ecm.api.model.common.type;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Report period of a common document: period number, start date and end date.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@SuppressWarnings("UnusedDeclaration")
public class ReportPeriod {
    /**
     * Boxed, so an absent period number stays null and is left out by NON_NULL.
     */
    @JsonProperty(value = "period")
    @ApiModelProperty
    private Integer period;

    /**
     * Read as midnight Brussels time. Written as the Brussels day, so a Date at 23:30 UTC in
     * summer is written as the following day.
     */
    @JsonProperty(value = "startDate")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "Europe/Brussels")
    @ApiModelProperty
    private Date startDate;

    /**
     * Nothing here enforces that endDate is after startDate or that either matches period.
     */
    @JsonProperty(value = "endDate")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "Europe/Brussels")
    @ApiModelProperty
    private Date endDate;


    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}

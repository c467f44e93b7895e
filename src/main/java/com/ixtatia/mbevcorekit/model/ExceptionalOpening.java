/*
 * Binds one entry of the exceptionalOpenings list in OpeningTime, with the same four fields as
 * ExceptionalClosing. Its integer-list dates and string times are stored as received, and it is
 * Serializable so a Serializable OpeningTime can hold it.
 */
package com.ixtatia.mbevcorekit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExceptionalOpening implements Serializable {

    /**
     * No parsing or validation is done. Absent keys leave these fields null, and unknown keys are
     * ignored by the class annotation.
     */
    @JsonProperty("beginDate")
    private List<Integer> beginDate;
    @JsonProperty("endDate")
    private List<Integer> endDate;
    @JsonProperty("fromTime")
    private String fromTime;
    @JsonProperty("toTime")
    private String toTime;

    public List<Integer> getBeginDate() {
        return beginDate;
    }

    public List<Integer> getEndDate() {
        return endDate;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setBeginDate(List<Integer> beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(List<Integer> endDate) {
        this.endDate = endDate;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

}

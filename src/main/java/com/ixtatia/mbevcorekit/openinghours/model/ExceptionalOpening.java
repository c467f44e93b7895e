/*
 * Jackson-bound bean for one exceptional-opening entry, with the same shape as ExceptionalClosing:
 * integer-list begin and end dates and string from and to times. Undeclared keys are skipped on
 * deserialization. Setters store the given list reference, so a caller that later mutates that
 * list also changes this object.
 */
package com.ixtatia.mbevcorekit.openinghours.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExceptionalOpening implements Serializable {

    @JsonProperty(value = "beginDate")
    private List<Integer> beginDate;

    @JsonProperty(value = "endDate")
    private List<Integer> endDate;

    @JsonProperty(value = "fromTime")
    private String fromTime;

    @JsonProperty(value = "toTime")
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

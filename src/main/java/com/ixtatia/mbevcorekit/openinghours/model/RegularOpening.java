/*
 * Jackson-bound bean for one recurring opening: a from and to time string and the weekday codes it
 * applies to. RegularOpeningHoursPresenter skips an entry whose times are null or empty or whose
 * weekday list is null or empty.
 */
package com.ixtatia.mbevcorekit.openinghours.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RegularOpening implements Serializable {

    @JsonProperty(value = "fromTime")
    private String fromTime;

    @JsonProperty(value = "toTime")
    private String toTime;

    @JsonProperty(value = "weekDays")
    private List<String> weekDays;

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public List<String> getWeekDays() {
        return weekDays;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public void setWeekDays(List<String> weekDays) {
        this.weekDays = weekDays;
    }

    /**
     * Codes are compared by name: the presenter checks weekDays for the string "PUB" to add a
     * public-holiday line.
     */
    public enum Weekdays {
        MON, TUE, WED, THU, FRI, SAT, SUN, PUB
    }
}

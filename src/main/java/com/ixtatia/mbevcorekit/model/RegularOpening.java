/*
 * One recurring opening window, bound by Jackson: from and to times as strings plus the weekday
 * names it applies to. It is Serializable so that OpeningTime can carry it.
 */
package com.ixtatia.mbevcorekit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RegularOpening implements Serializable {

    @JsonProperty("fromTime")
    private String fromTime;
    @JsonProperty("toTime")
    private String toTime;
    /**
     * The weekdays are kept as raw strings, so any value is accepted. The nested Weekdays enum is
     * not applied when reading.
     */
    @JsonProperty("weekDays")
    private List<String> weekDays = null;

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
     * Nothing in this class uses the enum. Its ordinal order runs MON through SUN and then PUB.
     */
    public static enum Weekdays {
        MON,
        TUE,
        WED,
        THU,
        FRI,
        SAT,
        SUN,
        PUB;
    }

}

/*
 * Holds one weekday's prognosis as read from JSON. The "history" array maps to the float list and
 * "weekday" maps to the day name, and unknown JSON fields are ignored. The presenter matches the
 * day name against DaysOfWeek names, ignoring case.
 */
package com.ixtatia.mbevcorekit.availableprognosis.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AvailablePrognosisDetails implements Serializable {

    private static final String TAG = AvailablePrognosisDetails.class.getSimpleName();

    @JsonProperty("history")
    private ArrayList<Float> availableHistoryList;

    @JsonProperty("weekday")
    private String weekday;

    public ArrayList<Float> getAvailableHistoryList() {
        return availableHistoryList;
    }

    /**
     * Returns the raw "weekday" string, not a DaysOfWeek value.
     */
    public String getDayOfWeek() {
        return weekday;
    }

    public void setAvailableHistoryList(ArrayList<Float> list) {
        this.availableHistoryList = list;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.weekday = dayOfWeek;
    }
}

/*
 * Opening data for a connector: an all-day flag, an open-now flag and a list of periods, all bound
 * by Jackson.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class OpeningHours {

    /**
     * The key 24hours starts with a digit and cannot be a Java field name, so the annotation maps
     * it onto jsonMember24hours.
     */
    @JsonProperty("24hours")
    private boolean jsonMember24hours;

    @JsonProperty("openNow")
    private boolean openNow;

    @JsonProperty("periods")
    private List<PeriodsItem> periods;

    public List<PeriodsItem> getPeriods() {
        return periods;
    }

    public boolean isJsonMember24hours() {
        return jsonMember24hours;
    }

    /**
     * openNow is stored as received; nothing here derives it from the periods.
     */
    public boolean isOpenNow() {
        return openNow;
    }

    public void setJsonMember24hours(boolean jsonMember24hours) {
        this.jsonMember24hours = jsonMember24hours;
    }

    public void setOpenNow(boolean openNow) {
        this.openNow = openNow;
    }

    public void setPeriods(List<PeriodsItem> periods) {
        this.periods = periods;
    }
}

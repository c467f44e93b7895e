/*
 * Bounds that decide when a price component applies, shared by ChargingCostDatum and
 * TariffDetailDatum: days of the week, a date and time window, and minimum and maximum limits on
 * duration, energy and power. Values are stored as read with no checks, so nothing here ensures a
 * minimum is below its maximum or that a date parses. Dates, times and days are raw strings. The
 * six limits are primitive ints, so a missing key and an explicit 0 both read as 0.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ComponentRestrictions {
    /**
     * Day names are kept as the strings the JSON sends. The list is null when the key is absent
     * and stays empty when the JSON sends an empty array.
     */
    @JsonProperty("dayOfWeek")
    private java.util.List<String> dayOfWeek;
    @JsonProperty("endDate")
    private String endDate;
    @JsonProperty("endTime")
    private String endTime;
    /**
     * The duration, kWh and power bounds are ints. With Jackson's default settings a fractional
     * JSON value such as 22.5 is truncated to 22 instead of being rejected.
     */
    @JsonProperty("maxDuration")
    private int maxDuration;
    @JsonProperty("maxKwh")
    private int maxKwh;
    @JsonProperty("maxPower")
    private int maxPower;
    @JsonProperty("minDuration")
    private int minDuration;
    @JsonProperty("minKwh")
    private int minKwh;
    @JsonProperty("minPower")
    private int minPower;
    /**
     * startDate with endDate and startTime with endTime are independent string pairs, and no
     * ordering between start and end is enforced.
     */
    @JsonProperty("startDate")
    private String startDate;
    @JsonProperty("startTime")
    private String startTime;

    @JsonProperty("dayOfWeek")
    public java.util.List<String> getDayOfWeek() {
        return this.dayOfWeek;
    }

    @JsonProperty("endDate")
    public String getEndDate() {
        return this.endDate;
    }

    @JsonProperty("endTime")
    public String getEndTime() {
        return this.endTime;
    }

    @JsonProperty("maxDuration")
    public int getMaxDuration() {
        return this.maxDuration;
    }

    @JsonProperty("maxKwh")
    public int getMaxKwh() {
        return this.maxKwh;
    }

    @JsonProperty("maxPower")
    public int getMaxPower() {
        return this.maxPower;
    }

    @JsonProperty("minDuration")
    public int getMinDuration() {
        return this.minDuration;
    }

    @JsonProperty("minKwh")
    public int getMinKwh() {
        return this.minKwh;
    }

    @JsonProperty("minPower")
    public int getMinPower() {
        return this.minPower;
    }

    @JsonProperty("startDate")
    public String getStartDate() {
        return this.startDate;
    }

    @JsonProperty("startTime")
    public String getStartTime() {
        return this.startTime;
    }

    @JsonProperty("dayOfWeek")
    public void setDayOfWeek(java.util.List<String> dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    @JsonProperty("endDate")
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @JsonProperty("endTime")
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @JsonProperty("maxDuration")
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    @JsonProperty("maxKwh")
    public void setMaxKwh(int maxKwh) {
        this.maxKwh = maxKwh;
    }

    @JsonProperty("maxPower")
    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
    }

    @JsonProperty("minDuration")
    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    @JsonProperty("minKwh")
    public void setMinKwh(int minKwh) {
        this.minKwh = minKwh;
    }

    @JsonProperty("minPower")
    public void setMinPower(int minPower) {
        this.minPower = minPower;
    }

    @JsonProperty("startDate")
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @JsonProperty("startTime")
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}

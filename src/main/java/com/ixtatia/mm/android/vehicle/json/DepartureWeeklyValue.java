/*
 * Jackson-bound pair of a departure time and a weekday, with unknown JSON keys ignored.
 */
package com.ixtatia.mm.android.vehicle.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DepartureWeeklyValue {
    @JsonProperty("time")
    private int time;
    @JsonProperty("day")
    private DynamicVehicleData.Weekday weekday;

    /**
     * Replaces the Lombok getter so callers get the enum's value field, or null when no day was
     * parsed.
     */
    public Integer getWeekday() {
        return weekday == null ? null : weekday.value;
    }
}

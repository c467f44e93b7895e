/*
 * Commute alert schedule holding an arrival time, kept as the raw JSON string, and the set of days
 * to notify on, read from the key "days".
 */
package com.ixtatia.mm.android.settings.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class CommuteAlertSettings {

    /**
     * Jackson maps these by constant name by default, so JSON values must be spelled exactly, e.g.
     * "MONDAY".
     */
    public enum LegacyDayOfWeek {
        MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;
    }

    @JsonProperty("arrivalTime")
    private String arrivalTime;

    @JsonProperty("days")
    private Set<LegacyDayOfWeek> notificationDays;

}

/*
 * JSON model of a user's settings: notification and tracking flags, device locale, per-vehicle
 * settings, commute alert and holiday mode. Lombok supplies accessors and constructors, and
 * unknown JSON keys are ignored. Besides plain data it offers a copy constructor and a lookup of
 * vehicle settings by VIN.
 */
package com.ixtatia.mm.android.settings.json;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserSettings {

    @JsonProperty("notifyOnTraffic")
    private boolean notifyOnTraffic;

    @JsonProperty("trackAppUsage")
    private boolean trackAppUsage;

    @JsonProperty("notifyOnNewsfeed")
    private boolean notifyOnNewsfeed;

    @JsonProperty("notifyOnPreconditioning")
    private boolean notifyOnPreconditioning;

    @JsonProperty("notifyOnRangeAssist")
    private boolean notifyOnRangeAssist;

    @JsonProperty("deviceLocale")
    private String deviceLocale;

    @JsonProperty("vehicleSettings")
    private List<VehicleSettings> vehicleSettings;

    @JsonProperty("commuteAlert")
    private CommuteAlertSettings commuteAlertSettings;

    @JsonProperty("holidayMode")
    private HolidayModeSettings holidayModeSettings;

    /**
     * Shallow copy: the vehicle list, commute alert and holiday mode objects are shared with obj,
     * so changing them through one instance shows in the other.
     */
    public UserSettings(UserSettings obj) {
        notifyOnNewsfeed = obj.notifyOnNewsfeed;
        trackAppUsage = obj.trackAppUsage;
        deviceLocale = obj.deviceLocale;
        notifyOnTraffic = obj.notifyOnTraffic;
        commuteAlertSettings = obj.commuteAlertSettings;
        notifyOnPreconditioning = obj.notifyOnPreconditioning;
        notifyOnRangeAssist = obj.notifyOnRangeAssist;
        vehicleSettings = obj.vehicleSettings;
        holidayModeSettings = obj.holidayModeSettings;
    }

    /**
     * Linear scan that compares VINs ignoring case and takes the first match, so "wba123" finds an
     * entry whose vin is "WBA123"; each entry's vin must be non-null for the comparison.
     */
    public VehicleSettings getVehicleSettingsForVin(String vin) {
        Optional<VehicleSettings> vehicleSettingsOptional = Stream.of(getVehicleSettings())
                .filter(vehicleSetting -> vehicleSetting.getVin().equalsIgnoreCase(vin))
                .findFirst();
        // Returns null rather than an Optional when no vehicle matches, so callers must
        // null-check.
        return vehicleSettingsOptional.isPresent() ? vehicleSettingsOptional.get() : null;

    }
}

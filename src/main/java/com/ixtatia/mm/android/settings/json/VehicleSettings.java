/*
 * Holds one vehicle's notification and connection settings as a JSON data object that Jackson
 * reads and writes through the JsonProperty keys below. Lombok's Data generates getters, setters,
 * equals, hashCode and toString, so every field takes part in equality.
 */
package com.ixtatia.mm.android.settings.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * Keys in incoming JSON with no matching property are skipped instead of throwing, so payloads
 * carrying extra settings still parse.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class VehicleSettings {


    /**
     * Jackson uses this no-argument constructor and then sets each property, so keys absent from
     * the JSON leave the flags false and vin and selectedSoc null.
     */
    public VehicleSettings() {}

    /**
     * Arguments are positional and mostly booleans, so swapping two neighbours still compiles and
     * silently stores the wrong setting.
     */
    public VehicleSettings(boolean notifyOnCarAlarm,
                           boolean notifyOnSpeedFencing,
                           boolean notifyOnUnlocked,
                           boolean lastMileNotification,
                           boolean notifyOnBatteryCharging,
                           boolean notifyOnPreconditioning,
                           boolean notifyOnRangeAssist,
                           boolean notifyOnTrafficViolation,
                           boolean notifyOnTrafficRestriction,
                           String vin,
                           boolean bluetooth,
                           boolean notifyOnLeaAssist,
                           boolean notifyOnSelectedSoc,
                           Integer selectedSoc,
                           boolean notifyOnIntelligentPreCondition,
                           boolean notifyOnIntelligentCharging) {

        this.notifyOnCarAlarm = notifyOnCarAlarm;
        this.notifyOnSpeedFencing = notifyOnSpeedFencing;
        this.notifyOnUnlocked = notifyOnUnlocked;
        this.lastMileNotification = lastMileNotification;
        this.notifyOnBatteryCharging = notifyOnBatteryCharging;
        this.notifyOnPreconditioning = notifyOnPreconditioning;
        this.notifyOnRangeAssist = notifyOnRangeAssist;
        this.notifyOnTrafficViolation = notifyOnTrafficViolation;
        this.notifyOnTrafficRestriction = notifyOnTrafficRestriction;
        this.vin = vin;
        this.bluetooth = bluetooth;
        this.notifyOnLeaAssist = notifyOnLeaAssist;
        this.notifyOnSelectedSoc = notifyOnSelectedSoc;
        this.selectedSoc = selectedSoc;
        this.notifyOnIntelligentPreCondition = notifyOnIntelligentPreCondition;
        this.notifyOnIntelligentCharging = notifyOnIntelligentCharging;
    }

    @JsonProperty("notifyOnCarAlarm")
    private boolean notifyOnCarAlarm;

    /**
     * The wire key spells Speedfencing with a lower-case f, unlike the field, so changing either
     * side breaks the mapping.
     */
    @JsonProperty("notifyOnSpeedfencing")
    private boolean notifyOnSpeedFencing;

    @JsonProperty("notifyOnUnlocked")
    private boolean notifyOnUnlocked;

    @JsonProperty("lastMileNotification")
    private boolean lastMileNotification;

    @JsonProperty("notifyOnBatteryCharging")
    private boolean notifyOnBatteryCharging;

    @JsonProperty("notifyOnPreconditioning")
    private boolean notifyOnPreconditioning;

    @JsonProperty("notifyOnRangeAssist")
    private boolean notifyOnRangeAssist;

    @JsonProperty("notifyOnTrafficViolation")
    private boolean notifyOnTrafficViolation;

    @JsonProperty("notifyOnTrafficRestriction")
    private boolean notifyOnTrafficRestriction;

    @JsonProperty("vin")
    private String vin;

    @JsonProperty("bluetooth")
    private boolean bluetooth;

    /**
     * The wire key uses upper-case LEA while the field and its generated accessors use Lea.
     */
    @JsonProperty("notifyOnLEAAssist")
    private boolean notifyOnLeaAssist;

    @JsonProperty("notifyOnSelectedSoc")
    private boolean notifyOnSelectedSoc;

    /**
     * Boxed Integer, so it is null when the key is missing or null, unlike the primitive flags,
     * and callers must check before unboxing.
     */
    @JsonProperty("selectedSoc")
    private Integer selectedSoc;

    @JsonProperty("notifyOnIntelligentPreCondition")
    private boolean notifyOnIntelligentPreCondition;

    @JsonProperty("notifyOnIntelligentCharging")
    private boolean notifyOnIntelligentCharging;
}

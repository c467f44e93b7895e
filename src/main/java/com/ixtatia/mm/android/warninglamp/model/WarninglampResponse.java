package com.ixtatia.mm.android.warninglamp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;

import java.io.Serializable;

/**
 * The warning lamps of one vehicle as the warning lamp service sends them, one attribute per lamp
 * (true: the lamp is on). It travels to WarninglampActivity as the intent extra
 * "WarninglampResponse".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WarninglampResponse implements Serializable {

    @JsonProperty("vin")
    private String vin;
    @JsonProperty("warningbrakefluid")
    private VehicleAttribute<Boolean> warningBrakeFluid;
    @JsonProperty("warningbrakeliningwear")
    private VehicleAttribute<Boolean> warningBrakeLineWear;
    @JsonProperty("warningcoolantlevellow")
    private VehicleAttribute<Boolean> warningCoolantLevelLow;
    @JsonProperty("warningwashwater")
    private VehicleAttribute<Boolean> warningWashWater;

    public String getVin() {
        return vin;
    }

    public VehicleAttribute<Boolean> getWarningBrakeFluid() {
        return orEmpty(warningBrakeFluid);
    }

    public VehicleAttribute<Boolean> getWarningBrakeLineWear() {
        return orEmpty(warningBrakeLineWear);
    }

    public VehicleAttribute<Boolean> getWarningCoolantLevelLow() {
        return orEmpty(warningCoolantLevelLow);
    }

    public VehicleAttribute<Boolean> getWarningWashWater() {
        return orEmpty(warningWashWater);
    }

    /**
     * The leaf pages call isValidAndNotNull() on these without a null check, so a lamp missing from
     * the payload reads as an attribute with no status and no value (not valid).
     */
    private static VehicleAttribute<Boolean> orEmpty(VehicleAttribute<Boolean> attribute) {
        return attribute != null ? attribute : new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.NOT_RECEIVED, null);
    }
}

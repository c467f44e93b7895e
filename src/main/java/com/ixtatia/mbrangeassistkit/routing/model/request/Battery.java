package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This class provides the various properties related to the vehicles Battery
 */
public class Battery {
    /**
     * Status of energy in the HV battery.
     */
    @JsonProperty("currentEnergy")
    private int currentEnergy;

    /**
     * Max Battery charging power.
     */
    @JsonProperty("lastChargePowerMax")
    private int lastChargePowerMax;

    /**
     * Max energy soc (battery) can store.
     */
    @JsonProperty("maxEnergy")
    private int maxEnergy;

    /**
     * battery voltage.
     */
    @JsonProperty("ocVoltage")
    private int ocVoltage;

    /**
     * Energy that is reserved for preconditioning.
     */
    @JsonProperty("preConEnergy")
    private int preConEnergy;

    /**
     * Reference soc, which drives the recalibration soc of the VCU.
     */
    @JsonProperty("refCapacity")
    private int refCapacity;

    /**
     * Current soc of the battery.
     */
    @JsonProperty("soc")
    private int soc;

    /**
     * temperature of battery.
     */
    @JsonProperty("temperature")
    private int temperature;
}

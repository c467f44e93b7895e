/*
 * Holds a vehicle's fixed descriptive data as read from JSON by Jackson, with each field bound to
 * the JSON key named in its annotation; unknown keys are skipped, and Lombok's @Data supplies the
 * getters, setters, equals, hashCode and toString.
 */
package com.ixtatia.mm.android.vehicle.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

/**
 * Model class for static vehicle data.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class StaticVehicleData {

    @JsonProperty("model")
    private String model;

    @JsonProperty("vin")
    private String vin;

    @JsonProperty("license")
    private String license;

    @JsonProperty("modelyear")
    private String modelyear;

    @JsonProperty("baumuster")
    private String baumuster;

    @JsonProperty("specialEquipment")
    private List<String> specialEquipment;

    @JsonProperty("vehicleName")
    private String vehicleName;

    public StaticVehicleData(String model, String vin, String license, String modelyear,
                             String baumuster, List<String> equipment, String vehicleName) {
        this.model = model;
        this.vin = vin;
        this.license = license;
        this.modelyear = modelyear;
        this.baumuster = baumuster;
        // The parameter named equipment fills specialEquipment, and the list reference is stored
        // as given, so later changes by the caller show through.
        this.specialEquipment = equipment;
        this.vehicleName = vehicleName;
    }

    /**
     * Jackson can use this no-argument constructor and then fill the fields through the generated
     * setters.
     */
    public StaticVehicleData() {

    }

}

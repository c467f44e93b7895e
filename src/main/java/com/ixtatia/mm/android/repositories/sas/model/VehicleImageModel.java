package com.ixtatia.mm.android.repositories.sas.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The image service's answer for a vehicle: the address of the vehicle's image. Unknown keys are
 * skipped.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class VehicleImageModel {

    @JsonProperty("url")
    private String url;
}

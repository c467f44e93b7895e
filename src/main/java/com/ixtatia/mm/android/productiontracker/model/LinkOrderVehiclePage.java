/*
 * Carries the single infoText string read from a JSON linkOrderVehiclePage object. Other fields
 * are ignored, and Lombok generates the accessors, equals, hashCode and constructors.
 */
package com.ixtatia.mm.android.productiontracker.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
@AllArgsConstructor
public class LinkOrderVehiclePage implements Serializable {

    @JsonProperty("infoText")
    private String infoText;
}

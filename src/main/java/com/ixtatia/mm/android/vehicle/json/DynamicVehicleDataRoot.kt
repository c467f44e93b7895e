/*
 * Maps a JSON object's "dynamic" and "aggregated" fields, through Jackson, onto two nullable
 * vehicle-data properties.
 */
package com.ixtatia.mm.android.vehicle.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored instead of failing deserialization, so extra payload fields are
 * dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DynamicVehicleDataRoot (

    @param:JsonProperty("dynamic")
    var dynamicVehicleData: DynamicVehicleData?,

    @param:JsonProperty("aggregated")
    var aggregatedVehicleData: AggregatedVehicleData?

)

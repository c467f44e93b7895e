/*
 * Holds vehicle details that Jackson reads from JSON, with each property bound by @JsonProperty to
 * the key of the same name. Every property is nullable, so a key missing from the payload leaves
 * that property null.
 */
package com.ixtatia.mm.android.repositories.bff.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ignoreUnknown makes Jackson skip JSON keys that match no property instead of throwing, so extra
 * fields in a response do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class StaticVehicleData(
    @JsonProperty("baumuster") var baumuster: String?,
    @JsonProperty("color") var color: String?,
    @JsonProperty("displacement") var displacement: String?,
    @JsonProperty("equipmentLine") var equipmentLine: String?,
    @JsonProperty("euroStandard") var euroStandard: String?,
    @JsonProperty("fuel") var fuel: String?,
    @JsonProperty("imageUrl") var imageUrl: String?,
    @JsonProperty("initialRegistration") var initialRegistration: String?,
    @JsonProperty("licensePlate") var licensePlate: String?,
    @JsonProperty("model") var model: String?,
    @JsonProperty("modelYear") var modelYear: String?,
    @JsonProperty("output") var output: String?,
    @JsonProperty("specialEquipment") var specialEquipment: List<String>?,
    @JsonProperty("transmission") var transmission: String?,
    @JsonProperty("upholstery") var upholstery: String?,
    @JsonProperty("vin") var vin: String?,
    @JsonProperty("unlimitedConsumption") var unlimitedConsumption: Boolean?,
    @JsonProperty("supportsDayNightTariff") var supportsDayNightTariff: Boolean?,
    @JsonProperty("vehicleRules") var vehicleRules: VehicleRules?
)

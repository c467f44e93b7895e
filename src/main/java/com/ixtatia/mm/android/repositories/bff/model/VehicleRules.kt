/*
 * Maps vehicle status JSON keys onto properties that are renamed in Kotlin: for example,
 * fuelLevelPercent becomes fuelRange and parkbrakestatus becomes parkingStatus.
 */
package com.ixtatia.mm.android.repositories.bff.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every value is kept as nullable text, so no number or flag parsing happens here, and unknown
 * keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class VehicleRules(
        @JsonProperty("locked") var doorLocked: String?,
        @JsonProperty("fuelLevelPercent") var fuelRange: String?,
        @JsonProperty("carAlarm") var carAlarmStatus: String?,
        @JsonProperty("doorsClosed") var doorsClosed: String?,
        @JsonProperty("electricChargingStatus") var chargingStatus: String?,
        @JsonProperty("engineHoodClosed") var engineHoodStatus: String?,
        @JsonProperty("parkbrakestatus") var parkingStatus: String?,
        @JsonProperty("windowsClosed") var windowsClosed: String?
)

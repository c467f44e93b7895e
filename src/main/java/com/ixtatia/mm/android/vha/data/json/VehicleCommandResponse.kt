/*
 * Models a vehicle command reply in JSON: a status, an integer error code, optional dynamic
 * vehicle data and two optional integer codes.
 */
package com.ixtatia.mm.android.vha.data.json

import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData
import com.ixtatia.mm.android.vha.data.VehicleCommandResponseStatus
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null fields are left out when writing; errorCode is non-null, so it is always written, as 0 by
 * default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class VehicleCommandResponse (
    @get:JsonProperty("status")
    val status: VehicleCommandResponseStatus?   = null,
    @get:JsonProperty("errorCode")
    val errorCode: Int = 0,
    @get:JsonProperty("data")
    val data: DynamicVehicleData? = null,
    @get:JsonProperty("acpConditionType")
    val acpConditionType: Int? = null,
    @get:JsonProperty("acpStateType")
    val acpStateType: Int? = null
)

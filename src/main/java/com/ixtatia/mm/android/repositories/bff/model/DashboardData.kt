/*
 * Top-level dashboard payload that pairs metadata with static vehicle data; note that the JSON key
 * "metadata" maps to metaData, which differs only in case.
 */
package com.ixtatia.mm.android.repositories.bff.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DashboardData(
        @JsonProperty("metadata")
        var metaData: MetaData?,
        @JsonProperty("staticVehicleData")
        var staticVehicleData: StaticVehicleData?
)

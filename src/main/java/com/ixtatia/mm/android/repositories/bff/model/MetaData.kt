/*
 * Groups the dashboard metadata: app sections, per-feature enablements and the user's vehicle
 * state.
 */
package com.ixtatia.mm.android.repositories.bff.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable, so featureEnablements may be null rather than an empty list, and
 * callers must check both.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MetaData(
        @JsonProperty("appSections")
        var appSections: AppSections?,
        @JsonProperty("featureEnablements")
        var featureEnablements: List<FeatureEnablement>?,
        @JsonProperty("userVehicleState")
        var userVehicleState: UserVehicleState?
)

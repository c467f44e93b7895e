/*
 * Jackson model of a JSON object with metadata, user and vehicles keys; unknown keys are ignored
 * and every field is nullable.
 */
package com.ixtatia.mm.android.repositories.bff.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AppData(
    @JsonProperty("metadata")
    var metadata: MetaData?,
    @JsonProperty("user")
    var user: User?,
    @JsonProperty("vehicles")
    var vehicles: List<CompactVehicle>?
){
}

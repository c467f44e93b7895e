/*
 * Binds one sort entry from JSON through Jackson, keeping each value as sent.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped. Nothing here checks that ascending and descending agree with each
 * other or with direction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Sort(
    @JsonProperty("direction")
    val direction: String?,
    @JsonProperty("property")
    val property: String?,
    @JsonProperty("ignoreCase")
    val ignoreCase: Boolean?,
    @JsonProperty("nullHandling")
    val nullHandling: String?,
    @JsonProperty("ascending")
    val ascending: Boolean?,
    @JsonProperty("descending")
    val descending: Boolean?
)

/*
 * Holds a provider name and its "provided by" label, both read from JSON by Jackson.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ProviderData(
        @JsonProperty("providedByLabel")
        val providedByLabel: String?,
        @JsonProperty("provider")
        val provider: String?
)

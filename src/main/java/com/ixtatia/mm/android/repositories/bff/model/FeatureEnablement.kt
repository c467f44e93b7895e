/*
 * Pairs a feature name with its Enablement state; Kotlin callers that omit enablement get
 * INVISIBLE, but an explicit null is still accepted.
 */
package com.ixtatia.mm.android.repositories.bff.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unrecognised JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FeatureEnablement(
        @JsonProperty("enablement")
        var enablement: Enablement? = Enablement.INVISIBLE,
        @JsonProperty("name")
        var name: String?
)

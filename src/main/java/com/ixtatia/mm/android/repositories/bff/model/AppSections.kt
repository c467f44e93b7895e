/*
 * Jackson model of per-section enabled flags that ignores unknown JSON keys.
 */
package com.ixtatia.mm.android.repositories.bff.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Without arguments, mobility and products default to false, and home, news and assist default to
 * true. Each flag is nullable, so callers must handle null separately.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AppSections(
        @JsonProperty("mobilityEnabled")
        var mobilityEnabled: Boolean? = false,
        @JsonProperty("productsEnabled")
        var productsEnabled: Boolean? = false,
        @JsonProperty("homeEnabled")
        var homeEnabled: Boolean? = true,
        @JsonProperty("newsEnabled")
        var newsEnabled: Boolean? = true,
        @JsonProperty("assistEnabled")
        var assistEnabled: Boolean? = true
        ) {
}

/*
 * Jackson fills active, market and storeUrl from the reply and ignores any other keys. Of the
 * three, only active is nullable.
 */
package com.ixtatia.mm.android.sundown

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SundownResponse(
        @JsonProperty("active")
        var active: Boolean?,
        @JsonProperty("market")
        var market: String,
        @JsonProperty("storeUrl")
        var storeUrl: String
)

/*
 * Lists the spot size codes from XS to XL.
 */
package com.ixtatia.mbparkingkit.realtime.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each constant reads and writes as its short code; for example, "M" maps to RealtimeSpotSize_M.
 */
enum class RealtimeSpotSize {
    @JsonProperty("XS")
    RealtimeSpotSize_XS,

    @JsonProperty("S")
    RealtimeSpotSize_S,

    @JsonProperty("M")
    RealtimeSpotSize_M,

    @JsonProperty("L")
    RealtimeSpotSize_L,

    @JsonProperty("XL")
    RealtimeSpotSize_XL
}

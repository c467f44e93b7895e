/*
 * Vehicle size limits mapped from JSON, with metre strings built from the numeric height and
 * width.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ParkingSize(
    @param:JsonProperty("maxHeight")
    val maxHeight: Double?,
    @param:JsonProperty("maxWidth")
    val maxWidth: Double?,
    @param:JsonProperty("maxHeightText")
    val maxHeightText: String?
)
{
    /**
     * Rounds to two decimals, e.g. 2.346 becomes 235 / 100.0 and prints "2.35 m", while 2.0 prints
     * "2.0 m"; a null height gives null.
     */
    val formattedHeight: String?
        get() = maxHeight?.let {
            (Math.round(it * 100) / 100.0).toString() + " m"
        }

    val formattedWidth: String?
        get() = maxWidth?.let {
            (Math.round(it * 100) / 100.0).toString() + " m"
        }
}

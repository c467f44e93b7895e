/*
 * Maps one realtime spot from JSON, renaming id to spotId and location to coordinate, and nesting
 * its details object.
 */
package com.ixtatia.mbparkingkit.realtime.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.sql.Timestamp

/**
 * spotId, coordinate and details are non-null; timestamps parse into java.sql.Timestamp, and size
 * stays a raw string, not a RealtimeSpotSize.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RealtimeSpot(

    @JsonProperty("id")
    val spotId: String,

    @JsonProperty("location")
    val coordinate: RealtimeCoordinate,

    @JsonProperty("timestamp")
    val timestamp: Timestamp?,

    @JsonProperty("timestampReceived")
    val timestampReceived: Timestamp?,

    @JsonProperty("size")
    val size: String?,

    @JsonProperty("degradingTimestamps")
    val degradingTimestamps: List<Timestamp>?,

    @JsonProperty("iconUrl")
    val iconUrl: String?,

    @JsonProperty("details")
    val details: RealtimeParkingDetails)

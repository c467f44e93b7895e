/*
 * Jackson-bound model of a parking space that names its garage and nests a ParkingSpaceAddress
 * read from the same JSON object.
 */
package com.ixtatia.mbparkingkit.transactions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys with no matching property are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingSpace(

        @JsonProperty("garageId") var garageId: String,

        @JsonProperty("parkingSpaceName") var parkingSpaceName: String,

        @JsonProperty("parkingSpaceAddress") var parkingSpaceAddress: ParkingSpaceAddress
)

/*
 * Jackson-bound postal address read from the parkingSpaceAddress key of ParkingSpace JSON, with
 * every part, including buildingNo and zipCode, held as a String.
 */
package com.ixtatia.mbparkingkit.transactions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra address keys in the payload are ignored rather than raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingSpaceAddress(

        @JsonProperty("buildingNo") var buildingNo: String,

        @JsonProperty("city") var city: String,

        @JsonProperty("country") var country: String,

        @JsonProperty("state") var state: String,

        @JsonProperty("street") var street: String,

        @JsonProperty("zipCode") var zipCode: String
)

/*
 * Holds one provider's id, name, image, location id and cancellation notice, each nullable and
 * bound by Jackson to the JSON key of the same name.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Providers(
        @JsonProperty("cancellationNotice")
        val cancellationNotice: String?,
        @JsonProperty("id")
        val id: String?,
        @JsonProperty("img")
        val img: String?,
        @JsonProperty("locationId")
        val locationId: String?,
        @JsonProperty("name")
        val name: String?
)

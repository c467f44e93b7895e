/*
 * Holds one vehicle entry read from JSON, with each property bound to the JSON key of the same
 * name; every property is nullable, so callers must handle any of them being absent.
 */
package com.ixtatia.mm.android.repositories.bff.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CompactVehicle(
        @JsonProperty("fin")
        var fin: String?,
        @JsonProperty("imageUrl")
        var imageUrl: String?,
        @JsonProperty("licensePlate")
        var licensePlate: String?,
        @JsonProperty("orderId")
        var orderId: Long?,
        @JsonProperty("orderNumber")
        var orderNumber: Long?,
        @JsonProperty("type")
        var type: VehicleType?,
        @JsonProperty("userRole")
        var userRole: String?,
        @JsonProperty("vehicleTitle")
        var vehicleTitle: String?
)

/*
 * Holds one mutable location identifier string as a data class.
 */
package com.ixtatia.mbparkingkit.api.model

data class ModelStartParking (var locationId: String)

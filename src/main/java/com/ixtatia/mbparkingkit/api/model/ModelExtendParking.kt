/*
 * Carries a single mutable stop time string, labelled UTC.
 */
package com.ixtatia.mbparkingkit.api.model

internal data class ModelExtendParking(var stopTimeUTC: String)

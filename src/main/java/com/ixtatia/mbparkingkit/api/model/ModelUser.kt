/*
 * Pairs a mutable email string and password string internally.
 */
package com.ixtatia.mbparkingkit.api.model

internal data class ModelUser(var email: String, var password: String)

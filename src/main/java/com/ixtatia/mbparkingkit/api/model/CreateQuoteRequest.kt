/*
 * Holds a garage id with start and stop times for a quote.
 */
package com.ixtatia.mbparkingkit.api.model

data class CreateQuoteRequest(var garage_id: String, var startTime: String, var stopTime: String)

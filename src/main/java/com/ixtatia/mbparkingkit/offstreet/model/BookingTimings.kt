/*
 * Plain holder of arrival, departure, duration and price, all kept as strings.
 */
package com.ixtatia.mbparkingkit.offstreet.model

data class BookingTimings (val arrivalTime : String, val departTime : String, val duration : String, val price : String)

/*
 * Callback contract for a booking flow. Cancel and create carry a permission listener that
 * receives the outcome, while price, duration and errors arrive through their own callbacks.
 */
package com.ixtatia.mbparkingkit.offstreet.listeners

import com.ixtatia.mbparkingkit.offstreet.model.CancelBooking
import com.ixtatia.mbparkingkit.offstreet.model.CreateBooking
import com.ixtatia.mbparkingkit.offstreet.model.CreateQuote

interface IOffstreetBookingListener {
    fun cancelBooking(cancelBooking: CancelBooking?, iOffstreetCheckBookingListener: IOffstreetCheckBookingPermissionListener)
    fun createBooking(createBooking: CreateBooking, cancellationNotice : String, iOffstreetCheckBookingListener : IOffstreetCheckBookingPermissionListener)
    fun updatePrice(quote: CreateQuote)
    fun updateDuration(duration: String)
    fun onError(error: String)
}

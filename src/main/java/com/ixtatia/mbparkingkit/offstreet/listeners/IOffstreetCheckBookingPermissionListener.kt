/*
 * Callbacks for a booking-prerequisite check: one reports an error message, one delivers booking
 * data with the prerequisites, and one signals that booking finished.
 */
package com.ixtatia.mbparkingkit.offstreet.listeners

import com.ixtatia.mbparkingkit.offstreet.model.CheckBookingPrerequisites
import com.ixtatia.mbparkingkit.offstreet.model.OffstreetBookingData

/*
 * For Listener of checking
 * Booking prerequites
 * */
interface IOffstreetCheckBookingPermissionListener {

    fun onCheckBookingPermissionError(message: String)

    fun onCheckBookingPrerequisitesSuccess(offstreetBookingData: OffstreetBookingData, checkBookingPrerequisites: CheckBookingPrerequisites)

    fun onBookingCompleted()
}

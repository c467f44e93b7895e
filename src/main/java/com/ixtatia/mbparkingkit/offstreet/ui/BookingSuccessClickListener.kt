package com.ixtatia.mbparkingkit.offstreet.ui

import android.content.DialogInterface

import com.ixtatia.mbparkingkit.offstreet.listeners.IOffstreetCheckBookingPermissionListener

/***
 * Dismisses the booking success dialog and reports the completed booking to the listener.
 *
 */
internal class BookingSuccessClickListener(private val iOffstreetCheckBookingListener: IOffstreetCheckBookingPermissionListener) : DialogInterface.OnClickListener {

    /**
     * The button index is ignored, so any button dismisses the dialog and completes the booking.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        iOffstreetCheckBookingListener.onBookingCompleted()
    }
}

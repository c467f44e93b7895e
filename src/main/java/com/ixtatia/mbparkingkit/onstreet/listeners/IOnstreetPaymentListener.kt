package com.ixtatia.mbparkingkit.onstreet.listeners

import com.ixtatia.mbparkingkit.onstreet.model.OnstreetData
import com.ixtatia.mbparkingkit.onstreet.model.ParkingInformation

/**
 * Listener to receive the response of the payment method of a Spot.
 */
interface IOnstreetPaymentListener {

    // On getting the spot details success.
    fun onGetOnstreetDataWithSpotIdSuccess(onstreetData: OnstreetData)

    // On start 'on-street' parking session.
    fun onStartParkingSuccess(startParking: ParkingInformation)

    // On stop 'on-street' parking session.
    fun onStopParkingSuccess(stopParking: ParkingInformation)

    // On error of any API call while parking process.
    fun onError(message: String)
}

/*
 * Callback contract for checking payment permission: reports the permission with its payment data,
 * an error message, or payment completion.
 */
package com.ixtatia.mbparkingkit.onstreet.listeners

import com.ixtatia.mbparkingkit.onstreet.model.OnStreetPermission
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetPaymentData

interface IOnstreetCheckPaymentPermissionListener {
    fun onPaymentPermissionResult(permission: OnStreetPermission, onstreetPaymentData: OnstreetPaymentData)
    fun onPaymentPermissionError(message: String)
    fun onPaymentCompleted()
}

/*
 * Callback that hands a SendToCar value to its implementer.
 */
package com.ixtatia.mbparkingkit.listeners

import com.ixtatia.mbparkingkit.util.SendToCar

interface ISendToCarListener {
    fun onSendToCar(sendToCar: SendToCar)
}

/*
 * Callbacks for when a current parking transaction is received or removed.
 */
package com.ixtatia.mbparkingkit.listeners

import com.ixtatia.mbparkingkit.transactions.ParkingTransaction

interface ICurrentParkingListener {

    fun onCurrentParkingReceived(parkingTransaction: ParkingTransaction)

    fun onCurrentParkingRemoved()
}

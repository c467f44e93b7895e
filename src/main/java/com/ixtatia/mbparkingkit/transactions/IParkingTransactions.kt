/*
 * Callback that receives either loaded ParkingTransactions or an error message string.
 */
package com.ixtatia.mbparkingkit.transactions

interface IParkingTransactions {
    fun onTransactionsLoaded(parkingTransactions: ParkingTransactions)
    fun onError(message: String)
}

/*
 * Holds one row for the transaction list: header text, transaction, row kind.
 */
package com.ixtatia.mbparkingkit.transactions

class ParkingTransactionHeaderItemModel {
    var header: String? = null
    var transactionItem: ParkingTransaction? = null
    var viewType: ParkingTransactionActivity.ViewType? = null
}

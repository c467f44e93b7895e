/*
 * Contract for presenters that connect an order by number, date and name, and that fetch
 * order-connection info text.
 */
package com.ixtatia.mm.android.productiontracker.presenter

interface IAddOrderedVehiclePresenter {
    fun sendOrderToOMS(orderNumber: Long, dateOfOrder: String, name: String)

    fun fetchOrderConnectionInfoText(language:String)
}

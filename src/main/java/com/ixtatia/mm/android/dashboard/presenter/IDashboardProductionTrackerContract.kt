/*
 * Declares the callbacks for dashboard production tracker updates: a listener gets either the
 * order content with its tracker item list, or the throwable of a failed update.
 */
package com.ixtatia.mm.android.dashboard.presenter

import com.ixtatia.mm.android.productiontracker.model.OrderContent
import com.ixtatia.mm.android.status.statusitems.ProductionTrackerItem

interface IDashboardProductionTrackerContract {

    interface IDashboardProductionTrackerListener {

        fun onProductionTrackerUpdate(productionContent: OrderContent, productionItems: MutableList<ProductionTrackerItem>)

        fun onProductionTrackerUpdateError(throwable: Throwable)
    }

    interface IDashboardProductionTrackerPresenter {

    }
}

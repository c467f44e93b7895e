/*
 * Pairs one order content with its list of production tracker items in read-only properties.
 */
package com.ixtatia.mm.android.dashboard.model

import com.ixtatia.mm.android.productiontracker.model.OrderContent
import com.ixtatia.mm.android.status.statusitems.ProductionTrackerItem

data class OrderContentProductionTrackerItemsPair(
    val orderContent: OrderContent,
    val productionTrackerItems: List<ProductionTrackerItem>
)

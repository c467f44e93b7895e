/*
 * Holds the hydrogen state that HydrogenFragment.updateView renders. Null percents and distances
 * mean the value is unknown, and the boolean flags choose which view groups show or collapse.
 */
package com.ixtatia.mm.android.status.hydrogen.model

import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance
import com.ixtatia.mm.android.status.hydrogen.presenter.HydrogenLevelPresenter

data class HydrogenViewModel(val currentStatusPercent: Int?,
                             val overallPercent: Int?,
                             val currentStatusDistance: ValueWithDistance?,
                             val overallRange: ValueWithDistance?,
                             val currentState: HydrogenLevelPresenter.CurrentState,
                             val isOverallStatusVisible: Boolean,
                             val isDepartureTimeVisible: Boolean,
                             private val isHydrogenRangeInvalid: Boolean,
                             val isHydrogenRangeNotAvailable: Boolean)

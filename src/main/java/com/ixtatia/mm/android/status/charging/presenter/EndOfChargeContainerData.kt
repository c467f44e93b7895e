/*
 * Holds the end-of-charge title, subtitle, value and visibility flags; defaults give empty text
 * and a hidden layout.
 */
package com.ixtatia.mm.android.status.charging.presenter

data class EndOfChargeContainerData(
    val endOfChargeTitle: String = "",
    val endOfChargeSubtitle: String = "",
    val endOfChargeLayoutVisible: Boolean = false,
    val showOnlyText: Boolean = false,
    val endOfChargeValue: String = ""
)

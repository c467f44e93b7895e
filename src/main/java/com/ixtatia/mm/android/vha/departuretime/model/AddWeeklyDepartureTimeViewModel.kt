/*
 * Mutable holder for a weekly departure entry being added. Because weekdaysList is an array, the
 * generated equals and hashCode compare it by reference, not by content.
 */
package com.ixtatia.mm.android.vha.departuretime.model

data class AddWeeklyDepartureTimeViewModel(
    var departureTime: Long = -1L,
    var profileCount: Int = 0,
    var weekdaysList: IntArray = intArrayOf(),
    var isNew: Boolean = false
)

/*
 * Departure profile kinds, each mapped one-to-one by
 * DepartureTimeSettingsViewModel.toDepartureProfileMMABE.
 */
package com.ixtatia.mm.android.vha.departuretime.model

enum class DepartureTimeProfileType {
    NONE,
    SINGLE,
    WEEKLY
}

/*
 * Holds the state that one bind of the departure-time view draws: flags that choose spinners,
 * dialogs and listeners, the text and alpha values, and the click and switch listeners to install.
 * Every field is a var with a default, so a caller can build an empty model and set fields before
 * binding.
 */
package com.ixtatia.mm.android.view.departuretime

import android.view.View
import android.widget.CompoundButton

/**
 * Being a data class, equals and copy include the listener fields, and copy shares the same
 * listener objects.
 */
data class DepartureTimeV3ViewModel(
    var isVehicleCharging: Boolean = false,
    var noDepartureSet: Boolean = false,
    var isEqOptimisedNavigationActive: Boolean = false,
    var isInstantChargingActive: Boolean = false,
    var precondAtDepartureSwitchOn: Boolean = false,
    var isTemperatureSeatClimateControlActive: Boolean = false,
    var showTemperatureSpinner: Boolean = false,
    var showPreconditionAtDepartureSpinner: Boolean = false,
    var preconditionAtDepartureSwitchListener: CompoundButton.OnCheckedChangeListener? = null,
    var showDepartureTimeSpinner: Boolean = false,
    var preconditionAtDepartureViewAlpha: Float = 1.0f,
    var departureViewAlpha: Float = 0.4f,
    var temperatureOnClickListener: View.OnClickListener? = null,
    var departureOnClickListener: View.OnClickListener? = null,
    var temperatureValue: String = "",
    var departureValue: String = "",
    var departureTitle: String = "",
    // set by the preconditioning screen with the rest; the departure view does not read them
    var departureTimeSupported: Boolean = true,
    var switchDisabled: Boolean = false
)

/*
 * Draws a DepartureTimeV3ViewModel as three rows: a temperature value, a departure time, and a
 * precondition-at-departure switch. The layout is inflated into this LinearLayout when the view is
 * built. bindViewModel then passes one model through four update steps, which set visibility,
 * text, alpha, spinners and listeners. No model is kept in a field, but the listeners it installs
 * capture the model that was passed in, so they read its var fields when tapped. Several model
 * flags turn a tap into an information dialog in place of the caller's listener.
 */
package com.ixtatia.mm.android.view.departuretime

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout

import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.status.charging.presenter.EvUtils
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.util.ServiceDialogFactory
import com.ixtatia.mm.android.view.imageview.MmSpinnerImageView
import com.ixtatia.mm.android.view.textviews.OscarTextView

class DeparturetimeViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // The views of view_departuretime_settings_v3, looked up by id.
    private val departure_layout get() = findViewById<View>(R.id.departure_layout)!!
    /**
     * Each getter runs findViewById on every access and throws on a missing id. In edit mode
     * nothing is inflated, so any update step would throw there.
     */
    private val departure_title get() = findViewById<OscarTextView>(R.id.departure_title)!!
    private val departure_value get() = findViewById<OscarTextView>(R.id.departure_value)!!
    private val img_spinner_departure get() = findViewById<MmSpinnerImageView>(R.id.img_spinner_departure)!!
    private val temperature_layout get() = findViewById<View>(R.id.temperature_layout)!!
    private val temperature_value get() = findViewById<OscarTextView>(R.id.temperature_value)!!
    private val img_spinner_temperature get() = findViewById<MmSpinnerImageView>(R.id.img_spinner_temperature)!!
    private val precond_title get() = findViewById<OscarTextView>(R.id.precond_title)!!
    private val precondition_at_departure_switch get() = findViewById<CompoundButton>(R.id.precondition_at_departure_switch)!!
    private val precond_switch_spinner get() = findViewById<MmSpinnerImageView>(R.id.precond_switch_spinner)!!

    /**
     * Inflation is skipped in the layout editor. Passing this as the root makes the inflated views
     * children of this LinearLayout.
     */
    init {
        if (!isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_departuretime_settings_v3, this)
            // The value views start with no click listener until the first bind supplies one.
            departure_value.setOnClickListener(null)
            temperature_value.setOnClickListener(null)
        }
    }

    /**
     * Changing isChecked notifies whatever OnCheckedChangeListener is attached at that moment, if
     * the state actually changes. The blocking listeners below call this to undo a user's toggle.
     */
    private fun setPreconditionSwitchChecked(isDepartureTimeSwitchOn:Boolean){
        precondition_at_departure_switch?.isChecked = isDepartureTimeSwitchOn
    }

    private fun updatePreconditionSpinner(departureTimeViewModel: DepartureTimeV3ViewModel) {

        // Swaps the switch for a spinner while showPreconditionAtDepartureSpinner is set. This
        // step runs last in bindViewModel, so it has the final say on which of the two is visible.
        if (departureTimeViewModel.showPreconditionAtDepartureSpinner) {
            // Spinner
            precond_switch_spinner.setVisibility(View.VISIBLE)
            precond_switch_spinner.startSpinner()
            precondition_at_departure_switch.setVisibility(View.GONE)
        } else {
            precond_switch_spinner.setVisibility(View.GONE)
            precond_switch_spinner.stopSpinner()
            precondition_at_departure_switch.setVisibility(View.VISIBLE)
        }

    }

    private fun updateTemperatureArea(departureTimeV3ViewModel: DepartureTimeV3ViewModel) {
        // The whole temperature row is shown only while seat climate control is active. The
        // spinner branch below still runs when the row is gone.
        temperature_layout.setVisibility(if(departureTimeV3ViewModel.isTemperatureSeatClimateControlActive) View.VISIBLE else View.GONE)

        // While spinning, the value is hidden and cannot be tapped. Only the spinner's animation
        // is started or stopped here; its visibility is left as it is.
        if (departureTimeV3ViewModel.showTemperatureSpinner) {
            img_spinner_temperature?.startSpinner()
            temperature_value.setVisibility(View.GONE)
            temperature_value.setOnClickListener(null)
        } else {
            temperature_value.setVisibility(View.VISIBLE)
            temperature_value.setText(departureTimeV3ViewModel.temperatureValue)
            temperature_value.setOnClickListener(departureTimeV3ViewModel.temperatureOnClickListener)
            // Yellow marks a value that can be tapped. If temperatureOnClickListener is null the
            // text is white, otherwise it is mainYellow.
            temperature_value.setTextColor(
                ContextCompat.getColor(temperature_value.context,
                    if(departureTimeV3ViewModel.temperatureOnClickListener == null) R.color.white else R.color.mainYellow))

            img_spinner_temperature?.stopSpinner()
        }
    }

    private fun updateDepartureTimeArea(departureTimeV3ViewModel: DepartureTimeV3ViewModel) {

        // The departure row is always shown. The title and the value share departureViewAlpha,
        // which defaults to 0.4, so the row looks dimmed until the caller sets it to 1.
        departure_layout.setVisibility(View.VISIBLE)
        departure_title.setText(departureTimeV3ViewModel.departureTitle)
        departure_title.setAlpha(departureTimeV3ViewModel.departureViewAlpha)

        departure_value.setVisibility(View.VISIBLE)
        departure_value.setText(departureTimeV3ViewModel.departureValue)
        // findViewById on a view whose id matches returns that view itself, so this sets the alpha
        // of departure_value again.
        departure_value.findViewById<OscarTextView>(R.id.departure_value)!!
            .setAlpha(departureTimeV3ViewModel.departureViewAlpha)

        // The spinner hides the value and clears its listener, so no dialog or caller action can
        // start while a departure command is shown as ongoing.
        if (departureTimeV3ViewModel.showDepartureTimeSpinner) {
            // Spinner
            img_spinner_departure?.startSpinner()
            departure_value.setVisibility(View.GONE)
            departure_value.setOnClickListener(null)
        } else {
            // Captured once so that the dialog listeners take their Context from the value view.
            val departureValueView = departure_value

            // Priority is instant charging first, then EQ-optimised navigation, and otherwise the
            // caller's listener, which may be null. For example, if both flags are true, a tap
            // opens the instant-charging dialog.
            departure_value.setOnClickListener(
                when {
                    departureTimeV3ViewModel.isInstantChargingActive -> object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            EvUtils.showInstantChargingDialog(
                                departureTimeV3ViewModel.isVehicleCharging,
                                departureValueView.context)
                        }
                    }
                    departureTimeV3ViewModel.isEqOptimisedNavigationActive -> object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            EvUtils.showEqOptimizedNavigationActiveDialog(
                                departureValueView.context)
                        }
                    }
                    else -> departureTimeV3ViewModel.departureOnClickListener
                }
            )

            // The colour depends only on departureOnClickListener. With instant charging active
            // and no caller listener, the value is white while a tap still opens the dialog.
            departure_value.setTextColor(
                ContextCompat.getColor(
                    departure_value.context,
                    if(departureTimeV3ViewModel.departureOnClickListener == null) R.color.white else R.color.mainYellow
                )
            )

            img_spinner_departure?.stopSpinner()
        }
    }

    private fun updatePreconditionArea(departureTimeViewModel: DepartureTimeV3ViewModel) {

        // Detaching first stops the checked-state update below from firing the listener left by
        // the previous bind.
        precondition_at_departure_switch?.setOnCheckedChangeListener(null)
        setPreconditionSwitchChecked(departureTimeViewModel.precondAtDepartureSwitchOn)
        precond_title.setAlpha(departureTimeViewModel.preconditionAtDepartureViewAlpha)

        precondition_at_departure_switch?.alpha = departureTimeViewModel.preconditionAtDepartureViewAlpha

        // Installed after the checked state is set, so the new listener reacts only to later
        // changes such as user toggles.
        updatePreconditionListener(departureTimeViewModel)
    }

    private fun updatePreconditionListener(departureTimeViewModel: DepartureTimeV3ViewModel){
        // The first matching case wins: an ongoing departure command, then EQ-optimised
        // navigation, then instant charging, then no departure set with the switch off, and
        // otherwise the caller's listener. For example, with both EQ navigation and instant
        // charging active, the switch shows the EQ dialog while the departure value shows the
        // instant-charging one. This is the reverse of the order used for the departure click.
        when{
            departureTimeViewModel.showDepartureTimeSpinner -> {
                precondition_at_departure_switch?.setOnCheckedChangeListener(object :
                    CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
                        // Reset the switch to the model state while a command is ongoing
                        setPreconditionSwitchChecked(departureTimeViewModel.precondAtDepartureSwitchOn)
                        ServiceDialogFactory().showOkDialog(
                            context,
                            AppResources.getString(R.string.Precondition_Set_DepartureTime_Command_Ongoing_Title),
                            AppResources.getString(R.string.Precondition_Set_DepartureTime_Command_Ongoing_Message)
                        )
                    }
                })
            }
            departureTimeViewModel.isEqOptimisedNavigationActive -> {
                precondition_at_departure_switch?.setOnCheckedChangeListener(object :
                    CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
                        setPreconditionSwitchChecked(departureTimeViewModel.precondAtDepartureSwitchOn)
                        EvUtils.showEqOptimizedNavigationActiveDialog(context)
                    }
                })
            }
            departureTimeViewModel.isInstantChargingActive -> {
                precondition_at_departure_switch?.setOnCheckedChangeListener(object :
                    CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
                        setPreconditionSwitchChecked(departureTimeViewModel.precondAtDepartureSwitchOn)
                        EvUtils.showInstantChargingDialog(
                            departureTimeViewModel.isVehicleCharging, context)
                    }
                })
            }
            // Applies only while the model's switch is off. A switch that is already on with no
            // departure set can still be turned off through the caller's listener.
            departureTimeViewModel.noDepartureSet && !departureTimeViewModel.precondAtDepartureSwitchOn -> {
                precondition_at_departure_switch?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
                        ServiceDialogFactory().showOkDialog(
                            context,
                            AppResources.getString(R.string.Precondition_Set_DepartureTime_Title),
                            AppResources.getString(R.string.Precondition_Set_DepartureTime_Message)
                        )
                        setPreconditionSwitchChecked(departureTimeViewModel.precondAtDepartureSwitchOn)
                    }
                })
            }
            else -> precondition_at_departure_switch?.setOnCheckedChangeListener(
                departureTimeViewModel.preconditionAtDepartureSwitchListener)
        }
    }

    /**
     * Each call fully re-applies a model, so it can be called again whenever state changes. The
     * temperature and departure rows do not depend on each other, but the precondition spinner
     * step must follow the precondition area step so that the switch's visibility is settled last.
     */
    fun bindViewModel(viewModel: DepartureTimeV3ViewModel) {
        updateTemperatureArea(viewModel)
        updateDepartureTimeArea(viewModel)
        updatePreconditionArea(viewModel)
        updatePreconditionSpinner(viewModel)
    }
}

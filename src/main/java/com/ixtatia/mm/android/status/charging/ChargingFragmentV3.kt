/*
 * Renders a vehicle's battery charging state and takes charging actions from the user. The
 * presenter calls onViewModelUpdated with a BatteryChargingViewV3Model, and renderChargingState
 * rebinds the screen from it in a fixed order. The order is charging errors, station and power,
 * max state of charge, battery glow, end of charge, instant charging, departure time, then the
 * day/night tariff row. Click and switch listeners are attached again on each render and capture
 * that render's model, so they act on the latest model delivered. The presenter is created in
 * onViewCreated, refreshed in onResume and stopped in onPause, while setUserVisibleHint resets
 * transient UI and subscribes when the page becomes visible.
 */
package com.ixtatia.mm.android.status.charging

import android.content.Intent
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.custom.view.MaxSocPicker
import com.ixtatia.mm.android.custom.view.StateOfChargeBarHorizontal
import com.ixtatia.mm.android.dashboard.BaseOscarFragment
import com.ixtatia.mm.android.sso.SSOWebViewCommandActivity
import com.ixtatia.mm.android.status.FuelBatteryActivity
import com.ixtatia.mm.android.status.charging.presenter.BatteryChargingV3Presenter
import com.ixtatia.mm.android.status.charging.presenter.BatteryChargingViewV3Model
import com.ixtatia.mm.android.status.charging.presenter.EvUtils
import com.ixtatia.mm.android.status.charging.presenter.IBatteryChargingV3Listener
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData
import com.ixtatia.mm.android.vha.departuretime.view.DepartureTimeSettingsActivity
import com.ixtatia.mm.android.view.battery.BatteryGlow
import com.ixtatia.mm.android.view.imageview.MmSpinnerImageView
import com.ixtatia.mm.android.view.textviews.OscarTextView

/**
 * Views are looked up by id on every render instead of being cached, and each lookup goes through
 * requireView() and !!, so rendering with no view attached throws IllegalStateException.
 */
class ChargingFragmentV3 : BaseOscarFragment(), IBatteryChargingV3Listener {

    // The support library's Fragment has no requireView(): the fragment's view, or an
    // IllegalStateException before onCreateView has returned one.
    private fun requireView(): View = view
            ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")

    /**
     * True from onCreateView until onDestroyView; setUserVisibleHint reads it so it does nothing
     * before a view exists.
     */
    private var viewCreated = false

    /**
     * Receives user actions (setInstantCharging, startMaxBatteryCharging) and lifecycle calls, and
     * reports back through this fragment as its IBatteryChargingV3Listener.
     */
    lateinit var presenter: BatteryChargingV3Presenter

    /**
     * Each model update re-renders the whole screen; nothing is compared with the previous model.
     */
    override fun onViewModelUpdated(v3Model: BatteryChargingViewV3Model) {
        renderChargingState(v3Model)
    }

    /**
     * A null text leaves the view's previous text in place rather than clearing it.
     */
    private fun setTextIfNotNull(view: TextView?, text: String?) {
        if (view != null && text != null) {
            view.text = text
        }
    }

    /**
     * Used only by the day/night tariff row, which passes an empty URL when the model has none.
     */
    private fun openSsoLinkout(vin: String, spaUrl: String, @StringRes titleId: Int) {
        val analyticsMsg : String = "[MMA Linkout] Linkout clicked"
        SSOWebViewCommandActivity.start(activity, vin, spaUrl, titleId, 1, analyticsMsg)
    }

    /**
     * Called on every render, so the glow stops as soon as a model arrives with
     * warningAnimationBlinking false.
     */
    private fun setBatteryGlowEnabled(enabled: Boolean) {
        if (enabled) {
            requireView().findViewById<BatteryGlow>(R.id.img_battery_content)!!.startGlowAnimation()
        } else {
            requireView().findViewById<BatteryGlow>(R.id.img_battery_content)!!.stopGlowAnimation()
        }
    }

    /**
     * Later steps set the visibility of txt_charging_power, max_soc_value and soc_bar again from
     * the model, so their final state comes from those steps rather than from
     * renderChargingErrors.
     */
    private fun renderChargingState(model: BatteryChargingViewV3Model) {
        setTextIfNotNull(requireView().findViewById<OscarTextView>(R.id.txt_battery_charging)!!, model.batteryChargingLabel)
        requireView().findViewById<OscarTextView>(R.id.txt_battery_charging)!!.setTextColor(model.batteryChargingLabelColor)

        // Error views are reset to hidden and the main content to visible on every render, so a
        // cleared error disappears; renderChargingErrors shows them again only when
        // chargingErrorOnDemand is non-null.
        val chargingErrorMessageTextView = requireView().findViewById<OscarTextView>(R.id.charging_errors_demand_msg)!!
        chargingErrorMessageTextView.visibility = View.GONE
        val chargingErrorMessageDemandTextView = requireView().findViewById<OscarTextView>(R.id.charging_errors_msg)!!
        chargingErrorMessageDemandTextView.visibility = View.GONE
        val chargingErrorImg = requireView().findViewById<ConstraintLayout>(R.id.leaf_page_content_container)!!
        chargingErrorImg.visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.charging_errors_container)!!.visibility = View.GONE
        renderChargingErrors(model)

        val chargingStationImageView = requireView().findViewById<ImageView>(R.id.img_charging_station)!!
        chargingStationImageView.visibility = if (model.chargingStationVisible) View.VISIBLE else View.GONE
        chargingStationImageView.setImageResource(model.chargingStationResource)

        val chargingPowerTextView = requireView().findViewById<OscarTextView>(R.id.txt_charging_power)!!
        chargingPowerTextView.text = model.batteryChargingPowerWithoutLabel
        chargingPowerTextView.visibility = if (model.chargingPowerLabelVisible) View.VISIBLE else View.GONE

        val chargingArrowsImageView = requireView().findViewById<ImageView>(R.id.img_battery_arrows)!!
        chargingArrowsImageView.setImageResource(model.chargingArrowsResource)
        chargingArrowsImageView.visibility = if (model.chargingArrowVisible) View.VISIBLE else View.GONE

        renderMaxSoc(model)

        val chargingValueText = requireView().findViewById<OscarTextView>(R.id.charging_value)!!
        chargingValueText.text = model.stateOfChargeAndMaxRange

        // The progress drawable is replaced only when the model carries a resource, and the
        // changed flag goes with it; otherwise the previous drawable stays and only status and
        // level change.
        requireView().findViewById<BatteryGlow>(R.id.img_battery_content)!!.batteryStatus = model.batteryStatus
        model.batteryImageResource?.let {
            requireView().findViewById<BatteryGlow>(R.id.img_battery_content)!!.setProgressDrawable(it, model.batteryImageResourceChanged)
        }
        requireView().findViewById<BatteryGlow>(R.id.img_battery_content)!!.setBatteryLevel(model.currentStatusPercent)
        setBatteryGlowEnabled(model.warningAnimationBlinking)

        renderEndOfCharge(model)
        renderInstantCharging(model)
        renderDepartureTime(model)

        // The click handler checks blockers in priority order: critical starter battery, then
        // eq-optimised navigation, then active instant charging. For example, with both
        // starterBatteryCritical and instantChargingActive true, only the critical dialog appears.
        // The linkout opens only when none of them holds.
        val timeshiftInfoLayout = requireView().findViewById<ConstraintLayout>(R.id.day_night_charging_layout)!!
        timeshiftInfoLayout.visibility = if (model.dayNightTariffVisible) View.VISIBLE else View.GONE
        timeshiftInfoLayout.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                if (model.starterBatteryCritical) {
                    context?.let { EvUtils.showBatteryCriticalDialog(it) }
                } else if (model.eqOptimisedNavigationActive) {
                    context?.let { EvUtils.showEqOptimizedNavigationActiveDialog(it) }
                } else if (model.instantChargingActive) {
                    // The dialog receives true only when electricChargingStatus is
                    // VEHICLE_CHARGING.
                    context?.let { EvUtils.showInstantChargingDialog(model.electricChargingStatus ==
                            DynamicVehicleData.ElectricChargingStatus.VEHICLE_CHARGING,
                            it) }
                } else {
                    openSsoLinkout(model.vin, model.zevDayNightTariffSpaUrl ?: "", R.string.Day_Night_Charge)
                }
            }
        })
        val dayNightTitle = requireView().findViewById<OscarTextView>(R.id.day_night_charging_title)!!
        // alphaForViews only dims the title and icon; the row stays clickable and its blockers
        // still apply.
        dayNightTitle.alpha = model.alphaForViews

        val dayNightLinkoutIcon = requireView().findViewById<ImageView>(R.id.img_linkout_day_night_charge)!!
        dayNightLinkoutIcon.alpha = model.alphaForViews
    }

    /**
     * The host must be a FuelBatteryActivity; any other host, or no host, makes the cast throw.
     */
    private fun setFuelBatteryActivityState(active: Boolean) {
        (activity as FuelBatteryActivity).setDimBackground(active)
    }

    /**
     * While an update is pending, the spinner replaces the switch and the switch is left
     * untouched. Once the update ends, setupInstantChargingSwitch syncs its checked state to the
     * model.
     */
    private fun renderInstantCharging(model: BatteryChargingViewV3Model) {
        val instantChargingLayout = requireView().findViewById<ConstraintLayout>(R.id.instant_charging_layout)!!
        instantChargingLayout.visibility = if (model.instantChargeProgramEnabled) View.VISIBLE else View.GONE

        if (model.isInstantChargeUpdating) {
            showInstantChargingLoading()
        } else {
            hideInstantChargingLoading()
            setupInstantChargingSwitch(model)
        }

        // Alpha is applied in both branches, so the dimming also holds while loading.
        val instantChargingSwitch = requireView().findViewById<SwitchCompat>(R.id.instant_charging_switch)!!
        instantChargingSwitch.alpha = model.alphaForInstantCharging

        val instantChargingTitle = requireView().findViewById<OscarTextView>(R.id.instant_charging_title)!!
        instantChargingTitle.alpha = model.alphaForInstantCharging

        val instantChargingSubtitle = requireView().findViewById<OscarTextView>(R.id.instant_charging_subtitle)!!
        instantChargingSubtitle.alpha = model.alphaForInstantCharging
    }

    /**
     * When the change is accepted, it goes to the presenter and the switch stays in its new
     * position until the next model arrives. When it is blocked, the code falls through to
     * setupInstantChargingSwitch, which snaps the switch back to instantChargeSwitchOn. In the
     * critical case with no context, the handler returns before that reset.
     */
    private fun setupInstantChargingListener(model: BatteryChargingViewV3Model) {
        val instantChargingSwitch = requireView().findViewById<SwitchCompat>(R.id.instant_charging_switch)!!
        instantChargingSwitch.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (model.starterBatteryCritical) {
                    // let yields Unit when the context exists, so return runs only when context is
                    // null.
                    context?.let { EvUtils.showBatteryCriticalDialog(it); } ?: return
                } else if (model.eqOptimisedNavigationActive) {
                    context?.let { EvUtils.showEqOptimizedNavigationActiveDialog(it); }
                }else {
                    presenter.setInstantCharging(isChecked);
                    return;
                }
                // The change was rejected, so the switch goes back to the model's state
                setupInstantChargingSwitch(model)
            }
        })
    }

    /**
     * The listener is detached before isChecked is set, so the programmatic change does not fire
     * onCheckedChanged and reach the presenter. It is then reattached, which also lets the
     * rejected path call this from inside the listener without looping.
     */
    private fun setupInstantChargingSwitch(model: BatteryChargingViewV3Model) {
        view?.findViewById<SwitchCompat>(R.id.instant_charging_switch)!!?.setOnCheckedChangeListener(null)
        view?.findViewById<SwitchCompat>(R.id.instant_charging_switch)!!?.isChecked = model.instantChargeSwitchOn
        setupInstantChargingListener(model)
    }

    /**
     * While an update is pending, only the spinner shows and the bar, value and picker are hidden,
     * which also closes an open picker. Otherwise the slider flag decides whether the bar, value
     * and picker are configured or all hidden.
     */
    private fun renderMaxSoc(model: BatteryChargingViewV3Model) {
        if (model.isMaxSocUpdating) {
            requireView().findViewById<MmSpinnerImageView>(R.id.img_spinner_max_soc_bar)!!.visibility = View.VISIBLE
            requireView().findViewById<MmSpinnerImageView>(R.id.img_spinner_max_soc_bar)!!.startSpinner()
            requireView().findViewById<OscarTextView>(R.id.max_soc_value)!!.visibility = View.GONE
            requireView().findViewById<StateOfChargeBarHorizontal>(R.id.soc_bar)!!.visibility = View.GONE
            requireView().findViewById<MaxSocPicker>(R.id.max_soc_picker)!!.visibility = View.GONE
        } else {
            requireView().findViewById<MmSpinnerImageView>(R.id.img_spinner_max_soc_bar)!!.visibility = View.GONE
            requireView().findViewById<MmSpinnerImageView>(R.id.img_spinner_max_soc_bar)!!.stopSpinner()
            if (model.maxSocSliderVisible) {
                with (requireView().findViewById<StateOfChargeBarHorizontal>(R.id.soc_bar)!!) {
                    visibility = View.VISIBLE
                    alpha = model.alphaForViews
                    // The bar gets both the chosen limit and the lower limit, for example 80 with
                    // a lower limit of 50.
                    setValue(model.maxSocV3, model.maxSocLowerLimit)
                }
                with (requireView().findViewById<OscarTextView>(R.id.max_soc_value)!!) {
                    visibility = View.VISIBLE
                    alpha = model.alphaForViews
                    text = model.maxSocValue
                    // Tapping the value opens the picker and dims the activity background, unless
                    // one of the same three blockers used elsewhere applies.
                    setOnClickListener {
                        if (model.starterBatteryCritical) {
                            // Inside with, this is the text view, so its context is used for the
                            // dialog.
                            this.context?.let { EvUtils.showBatteryCriticalDialog(it) }
                        } else if (model.eqOptimisedNavigationActive) {
                            this.context?.let { EvUtils.showEqOptimizedNavigationActiveDialog(it) }
                        } else if (model.instantChargingActive) {
                            this.context?.let { EvUtils.showInstantChargingDialog(model.electricChargingStatus ==
                                    DynamicVehicleData.ElectricChargingStatus.VEHICLE_CHARGING,
                                    it) }
                        } else {
                            with (requireView().findViewById<MaxSocPicker>(R.id.max_soc_picker)!!) {
                                visibility = View.VISIBLE
                                setFuelBatteryActivityState(true)
                            }
                        }
                    }
                }
                with (requireView().findViewById<MaxSocPicker>(R.id.max_soc_picker)!!) {
                    // The callbacks follow the order of the top texts: the first hides the picker
                    // without saving, the second saves through confirmMaxSoc. Both undim the
                    // background.
                    setTopTexts(resources.getString(R.string.Cancel), resources.getString(R.string.Save))
                    setMinSocValue(model.maxSocLowerLimit)
                    // The selection is reset to the model's value on every render, so a newer
                    // model overwrites an unsaved choice in an open picker.
                    setSelectedMaxSocValue(model.maxSocV3)
                    setCallbacks({
                        setFuelBatteryActivityState(false)
                        with(requireView().findViewById<MaxSocPicker>(R.id.max_soc_picker)!!) {
                            visibility = View.GONE
                        }
                    },
                    {
                        setFuelBatteryActivityState(false)
                        confirmMaxSoc()
                    })
                }

            } else {
                requireView().findViewById<OscarTextView>(R.id.max_soc_value)!!.visibility = View.GONE
                requireView().findViewById<StateOfChargeBarHorizontal>(R.id.soc_bar)!!.visibility = View.GONE
                requireView().findViewById<MaxSocPicker>(R.id.max_soc_picker)!!.visibility = View.GONE
            }
        }
    }

    /**
     * With no on-demand error, this returns and leaves the defaults set by renderChargingState.
     * Otherwise the error container replaces the leaf content, and the two message views follow
     * their own visibility flags.
     */
    private fun renderChargingErrors(model:BatteryChargingViewV3Model) {
        if (model.chargingErrorOnDemand == null){
            return
        } else {
            requireView().findViewById<OscarTextView>(R.id.txt_charging_power)!!.visibility = View.GONE
            requireView().findViewById<OscarTextView>(R.id.max_soc_value)!!.visibility = View.GONE
            requireView().findViewById<StateOfChargeBarHorizontal>(R.id.soc_bar)!!.visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.leaf_page_content_container)!!.visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.charging_errors_container)!!.visibility =View.VISIBLE
            val chargingErrorMessageTextView = requireView().findViewById<OscarTextView>(R.id.charging_errors_msg)!!
            chargingErrorMessageTextView.text = model.chargingErrorMessage
            chargingErrorMessageTextView.visibility = if (model.chargingErrorMessageVisible) View.VISIBLE else View.GONE
            val chargingErrorMessageDemandTextView = requireView().findViewById<OscarTextView>(R.id.charging_errors_demand_msg)!!
            chargingErrorMessageDemandTextView.visibility = if (model.chargingErrorDemandMessageVisible) View.VISIBLE else View.GONE

        }

    }

    /**
     * Texts and alpha are set before the loading state, which only swaps the linkout for a
     * spinner.
     */
    private fun renderDepartureTime(model: BatteryChargingViewV3Model) {
        val departureTimeTitleView = requireView().findViewById<OscarTextView>(R.id.departure_time_title)!!
        departureTimeTitleView.text = model.departureTimeTitleText
        departureTimeTitleView.alpha = model.alphaForViews

        val departureTimeLinkoutView = requireView().findViewById<OscarTextView>(R.id.departure_time_linkout)!!
        departureTimeLinkoutView.text = model.departureTimeLinkoutText
        departureTimeLinkoutView.alpha = model.alphaForViews

        if (model.isDepartureTimeUpdating) {
            showDepartureTimeLoading()
        } else {
            hideDepartureTimeLoading()
        }

        // The blockers are checked in the same order as the tariff row; only when none applies
        // does the departure time settings screen open.
        requireView().findViewById<OscarTextView>(R.id.departure_time_linkout)!!
                .setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (model.starterBatteryCritical) {
                            context?.let { EvUtils.showBatteryCriticalDialog(it) }
                        } else if (model.eqOptimisedNavigationActive) {
                            context?.let { EvUtils.showEqOptimizedNavigationActiveDialog(it) }
                        } else if (model.instantChargingActive) {
                            context?.let { EvUtils.showInstantChargingDialog(model.electricChargingStatus ==
                                    DynamicVehicleData.ElectricChargingStatus.VEHICLE_CHARGING,
                                    it) }
                        } else {
                            DepartureTimeSettingsActivity.startActivity(activity)
                        }
                    }
                })
    }

    /**
     * The picker is hidden first, then its picked value is read and sent to the presenter as the
     * new maximum.
     */
    private fun confirmMaxSoc() {
        with (requireView().findViewById<MaxSocPicker>(R.id.max_soc_picker)!!) {
            visibility = View.GONE
            presenter.startMaxBatteryCharging(getPickedMaxSoc())
        }
    }

    /**
     * The container's visibility is independent of showOnlyText, which chooses between the title,
     * subtitle and value triple and the single title_only view. The single view reuses
     * endOfChargeTitle.
     */
    private fun renderEndOfCharge(model: BatteryChargingViewV3Model) {
        val endOfChargeContainer = requireView().findViewById<ConstraintLayout>(R.id.end_of_charge_layout)!!
        endOfChargeContainer.visibility = if (model.endOfChargeContainerData.endOfChargeLayoutVisible) View.VISIBLE else View.GONE

        if(!model.endOfChargeContainerData.showOnlyText) {
            requireView().findViewById<OscarTextView>(R.id.end_of_charge_title)!!.text = model.endOfChargeContainerData.endOfChargeTitle
            requireView().findViewById<OscarTextView>(R.id.end_of_charge_subtitle)!!.text = model.endOfChargeContainerData.endOfChargeSubtitle
            requireView().findViewById<OscarTextView>(R.id.end_of_charge_value)!!.text = model.endOfChargeContainerData.endOfChargeValue
            requireView().findViewById<OscarTextView>(R.id.end_of_charge_title_only)!!.visibility = View.GONE

            requireView().findViewById<OscarTextView>(R.id.end_of_charge_title)!!.visibility = View.VISIBLE
            requireView().findViewById<OscarTextView>(R.id.end_of_charge_subtitle)!!.visibility = View.VISIBLE
            requireView().findViewById<OscarTextView>(R.id.end_of_charge_value)!!.visibility = View.VISIBLE
        } else{
            requireView().findViewById<OscarTextView>(R.id.end_of_charge_title_only)!!.text = model.endOfChargeContainerData.endOfChargeTitle
            requireView().findViewById<OscarTextView>(R.id.end_of_charge_title_only)!!.visibility = View.VISIBLE

            requireView().findViewById<OscarTextView>(R.id.end_of_charge_title)!!.visibility = View.GONE
            requireView().findViewById<OscarTextView>(R.id.end_of_charge_subtitle)!!.visibility = View.GONE
            requireView().findViewById<OscarTextView>(R.id.end_of_charge_value)!!.visibility = View.GONE
        }
    }

    /**
     * Each loading helper pairs a spinner with the control it replaces and stops the spinner
     * animation when hiding it.
     */
    private fun showInstantChargingLoading() {
        with (requireView().findViewById<MmSpinnerImageView>(R.id.img_spinner_instant_charging)!!) {
            visibility = View.VISIBLE
            startSpinner()
        }
        requireView().findViewById<SwitchCompat>(R.id.instant_charging_switch)!!.visibility = View.GONE
    }

    private fun hideInstantChargingLoading() {
        with (requireView().findViewById<MmSpinnerImageView>(R.id.img_spinner_instant_charging)!!) {
            visibility = View.GONE
            stopSpinner()
        }
        requireView().findViewById<SwitchCompat>(R.id.instant_charging_switch)!!.visibility = View.VISIBLE
    }

    private fun showDepartureTimeLoading() {
        with (requireView().findViewById<MmSpinnerImageView>(R.id.img_spinner_departure_time)!!) {
            visibility = View.VISIBLE
            startSpinner()
        }
        requireView().findViewById<OscarTextView>(R.id.departure_time_linkout)!!.visibility = View.GONE
    }

    private fun hideDepartureTimeLoading() {
        with (requireView().findViewById<MmSpinnerImageView>(R.id.img_spinner_departure_time)!!) {
            visibility = View.GONE
            stopSpinner()
        }
        requireView().findViewById<OscarTextView>(R.id.departure_time_linkout)!!.visibility = View.VISIBLE
    }

    /**
     * The presenter supplies the intent; with no context attached, nothing starts.
     */
    override fun onIntentReceived(errorLeafpageIntent: Intent) {
        context?.startActivity(errorLeafpageIntent)
    }

    /**
     * Called through BaseOscarFragment to inject this fragment from the application's component.
     */
    override fun inject() {
        OscarApplication.getInstance().oscarComponent.inject(this)
    }

    /**
     * Fixed screen name reported to analytics.
     */
    override fun getAnalyticsName(): String {
        return "BatteryProgressBar Charging Leaf"
    }

    /**
     * The layout is inflated without attaching, because the fragment manager adds the returned
     * view to the container.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        viewCreated = true
        return inflater.inflate(
                R.layout.fuelbattery_battery_fragment_v3, container, false
        )
    }

    /**
     * Cleared before super, so a later setUserVisibleHint skips view work.
     */
    override fun onDestroyView() {
        viewCreated = false
        super.onDestroyView()
    }

    /**
     * The presenter is stopped on pause and refreshed on resume, so updates flow only while the
     * fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        presenter.stop()
    }

    override fun onResume() {
        super.onResume()
        presenter.refresh()
    }

    companion object {}

    /**
     * A new presenter is created each time the view is recreated, with this fragment as its
     * listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // presenter is a lateinit property that is assigned here. Accessing it before onViewCreated
        // throws UninitializedPropertyAccessException.
        presenter = BatteryChargingV3Presenter(this)
    }

    /**
     * Each visibility change after view creation resets the glow progress to 0, calls
     * presenter.onStop(), undims the host and hides the picker. Only a change to visible then
     * calls subscribeToUser.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!viewCreated) {
            return
        }

        val batteryGlow = view?.findViewById<BatteryGlow>(R.id.img_battery_content)!!
        if (batteryGlow != null){
            batteryGlow.progress = 0
        }
        presenter.onStop()
        setFuelBatteryActivityState(false)

        val maxSocPickerView = view?.findViewById<MaxSocPicker>(R.id.max_soc_picker)!!
        if (maxSocPickerView != null){
            maxSocPickerView.visibility = View.GONE
        }

        if (isVisibleToUser) {
            presenter.subscribeToUser()
        }
    }
}

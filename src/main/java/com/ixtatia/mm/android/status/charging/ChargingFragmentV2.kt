/*
 * Shows a vehicle's battery charging state, including the charge bar, maximum state of charge,
 * departure time, two doughnut charts, charging power and charging error panels. A
 * BatteryChargingPresenter, built in onViewCreated, pushes a BatteryChargingViewModel through
 * onViewModelUpdated, and bindViewModel passes its parts to the update helpers. The presenter also
 * calls the IBatteryChargingListener error callbacks, which switch between the content container
 * and the error container and pick which error parts show. onResume loads data, onPause releases
 * the presenter, and setUserVisibleHint resets the animated values and resubscribes only while the
 * page is visible. Every view getter calls requireView, so all updates need an existing view.
 */
package com.ixtatia.mm.android.status.charging

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.dashboard.BaseOscarFragment
import com.ixtatia.mm.android.sso.SSOWebViewCommandActivity
import com.ixtatia.mm.android.status.charging.presenter.BatteryChargingPresenter
import com.ixtatia.mm.android.status.charging.presenter.BatteryChargingViewModel
import com.ixtatia.mm.android.status.charging.presenter.IBatteryChargingListener
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.util.Strings
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData
import android.widget.ImageView
import com.ixtatia.mm.android.custom.view.BatteryProgressBar
import com.ixtatia.mm.android.custom.view.StateOfChargeBar
import com.ixtatia.mm.android.view.chart.DoughnutChart
import com.ixtatia.mm.android.view.imageview.MmSpinnerImageView

/**
 * Implements IBatteryChargingListener, so the presenter holds this fragment and calls back into it
 * both for model updates and for error display.
 */
class ChargingFragmentV2 : BaseOscarFragment(), IBatteryChargingListener {

    // The support library's Fragment has no requireView(): the fragment's view, or an
    // IllegalStateException before onCreateView has returned one.
    private fun requireView(): View = view
            ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")

    /**
     * Assigned in onViewCreated and used by onPause, onResume and setUserVisibleHint; reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: BatteryChargingPresenter

    // Set to true in onCreateView and back to false in onDestroyView, so setUserVisibleHint
    // leaves views and presenter alone while no view exists.
    private var viewCreated: Boolean = false

    // The layout's views, looked up in the fragment's view on each use.
    private val txt_battery_charging: TextView get() = requireView().findViewById(R.id.txt_battery_charging)!!
    private val btn_settings: View get() = requireView().findViewById(R.id.btn_settings)!!
    private val img_battery: BatteryProgressBar get() = requireView().findViewById(R.id.img_battery)!!
    private val layout_departure_status: View get() = requireView().findViewById(R.id.layout_departure_status)!!
    private val txt_charging_power: TextView get() = requireView().findViewById(R.id.txt_charging_power)!!
    private val txt_departure_status_label: TextView get() = requireView().findViewById(R.id.txt_departure_status_label)!!
    private val txt_departure_status_percent: TextView get() = requireView().findViewById(R.id.txt_departure_status_percent)!!
    private val txt_departure_status_distance: TextView get() = requireView().findViewById(R.id.txt_departure_status_distance)!!
    private val right_doughnut_chart: DoughnutChart get() = requireView().findViewById(R.id.right_doughnut_chart)!!
    private val current_status_doughnutChart: DoughnutChart get() = requireView().findViewById(R.id.current_status_doughnutChart)!!
    private val txt_current_status_label: TextView get() = requireView().findViewById(R.id.txt_current_status_label)!!
    private val txt_current_status_percent: TextView get() = requireView().findViewById(R.id.txt_current_status_percent)!!
    private val text_status_distance: TextView get() = requireView().findViewById(R.id.text_status_distance)!!
    private val txt_departure_title: TextView get() = requireView().findViewById(R.id.txt_departure_title)!!
    private val txt_departure_time: TextView get() = requireView().findViewById(R.id.txt_departure_time)!!
    private val img_spinner_departure_time: MmSpinnerImageView get() = requireView().findViewById(R.id.img_spinner_departure_time)!!
    private val soc_bar: StateOfChargeBar get() = requireView().findViewById(R.id.soc_bar)!!
    private val txt_soc: TextView get() = requireView().findViewById(R.id.txt_soc)!!
    private val img_spinner_max_soc: MmSpinnerImageView get() = requireView().findViewById(R.id.img_spinner_max_soc)!!
    private val time_layout: View get() = requireView().findViewById(R.id.time_layout)!!
    private val eq_optimized_layout: View get() = requireView().findViewById(R.id.eq_optimized_layout)!!
    private val eq_optimized_time: TextView get() = requireView().findViewById(R.id.eq_optimized_time)!!
    private val eq_optimized_title: TextView get() = requireView().findViewById(R.id.eq_optimized_title)!!
    private val leaf_page_content_container: View get() = requireView().findViewById(R.id.leaf_page_content_container)!!
    private val charging_errors_contains: View get() = requireView().findViewById(R.id.charging_errors_contains)!!
    private val charging_errors_msg: TextView get() = requireView().findViewById(R.id.charging_errors_msg)!!
    private val charging_errors_demand_msg: TextView get() = requireView().findViewById(R.id.charging_errors_demand_msg)!!
    private val charging_errors_img: ImageView get() = requireView().findViewById(R.id.charging_errors_img)!!
    private val icon_failure: View get() = requireView().findViewById(R.id.icon_failure)!!

    companion object

    /**
     * A null percent gives the Global_NoData string; otherwise the value, for example 80, is
     * passed as the argument to the Symbol_Percentage_Android format resource.
     */
    private fun formatPercentage(percent: Int?): String {
        return if (percent == null) {
            AppResources.getString(R.string.Global_NoData)
        } else {
            AppResources.getFormattedString(R.string.Symbol_Percentage_Android,
                    percent)
        }
    }

    /**
     * A null value leaves the view's current text in place, so a later model with a missing label
     * does not clear text set by an earlier one.
     */
    private fun setTextIfNotNull(textView: TextView?, value: String?) {
        if (textView != null && value != null) {
            textView.text = value
        }
    }

    /**
     * Opens SSOWebViewCommandActivity from the host activity with the given vin, page URL and
     * title resource; the fixed 1 and the bracketed text are passed through as they stand.
     */
    private fun startLinkout(vin: String?,
                             leafpageUrl: String?,
                             titleResId: Int) {
        SSOWebViewCommandActivity.start(activity,
                vin,
                leafpageUrl,
                titleResId,
                1,
                "[MMA Linkout] Linkout clicked")
    }

    override fun getAnalyticsName() = "BatteryProgressBar Charging Leaf"

    /**
     * Hands this fragment to the application's component so its dependencies are injected.
     */
    override fun inject() {
        OscarApplication.getInstance().oscarComponent.inject(this)
    }

    /**
     * Entry point for presenter updates; all binding is done in bindViewModel.
     */
    override fun onViewModelUpdated(batteryChargingViewModel: BatteryChargingViewModel) {
        bindViewModel(batteryChargingViewModel)
    }

    /**
     * Runs the update helpers in a fixed order against the views in the current layout, so it must
     * only be called while the fragment has a view, otherwise requireView throws.
     */
    private fun bindViewModel(viewModel: BatteryChargingViewModel) {
        updateTimeDisplay(viewModel)
        setTextIfNotNull(txt_battery_charging, viewModel.batteryChargingLabel)
        txt_battery_charging.setTextColor(viewModel.batteryChargingLabelColor)

        // With an empty vin the listener is removed; otherwise the listener captures this
        // viewModel, not later ones.
        if (!Strings.isNullOrEmpty(viewModel.vin)) {
            btn_settings.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    startLinkout(viewModel.vin,
                            viewModel.chargingSettingsLeafpageUrl,
                            R.string.Charging_Settings_Title)
                }
            })
        } else {
            btn_settings.setOnClickListener(null)
        }

        // Progress animates toward currentStatusPercent; because setUserVisibleHint sets progress
        // back to 0, a page that becomes visible animates from empty.
        img_battery.state = viewModel.batteryStatus
        img_battery.animateProgress(viewModel.currentStatusPercent)

        // The max SOC bar and the departure time each take a separate updating flag, so either can
        // show its spinner while the rest of the model is shown normally.
        updateStateOfCharge(viewModel.isMaxSocValid, viewModel.isMaxSocUpdating, viewModel.maxSocPercentage)
        updateDepartureTime(
                viewModel.isDepartureTimeUpdating,
                viewModel.departureTimeLabel,
                viewModel.departureTime,
                viewModel.departureTimeSPASettingsURL,
                viewModel.vin)

        updateCurrentStatus(viewModel)

        // When hidden, the departure status texts are not updated, so they keep older values until
        // the section is visible again.
        if (viewModel.isDepartureStatusVisible) {
            layout_departure_status.visibility = View.VISIBLE
            updateDepartureStatus(viewModel.rightDoughnutChart)
        } else {
            layout_departure_status.visibility = View.GONE
        }

        // The charging power text is shown only when the model marks it valid; otherwise it is
        // GONE and takes no layout space.
        if (viewModel.isBatterChargingPowerValid) {
            txt_charging_power.visibility = View.VISIBLE
            txt_charging_power.text = viewModel.batteryChargingPower
        } else {
            txt_charging_power.visibility = View.GONE
        }
    }

    /**
     * A null chart model returns early and leaves the right chart and its labels as they were. A
     * null percent shows Global_NoData as text and gives the chart value 0.
     */
    private fun updateDepartureStatus(doughnutChartViewModel: DoughnutChartModel?) {
        if (doughnutChartViewModel == null) {
            return
        }
        setTextIfNotNull(txt_departure_status_label,
                doughnutChartViewModel.doughnutChartLabel)

        setTextIfNotNull(txt_departure_status_percent,
                formatPercentage(doughnutChartViewModel.percent))

        setTextIfNotNull(txt_departure_status_distance,
                valueOrNoData(doughnutChartViewModel.distanceString))

        // The model's warning flag sets the chart's critical state before its value is set.
        right_doughnut_chart.setCriticalState(doughnutChartViewModel.isWarning)
        right_doughnut_chart.setValue(doughnutChartViewModel.percent ?: 0)
    }

    /**
     * Fills the left chart from viewModel.leftDoughnutChart. Its critical state comes from
     * viewModel.criticalStateOfSoc, not from the chart model's own warning flag.
     */
    private fun updateCurrentStatus(viewModel: BatteryChargingViewModel) {
        val doughnutChartViewModel = viewModel.leftDoughnutChart

        setTextIfNotNull(txt_current_status_label, doughnutChartViewModel.doughnutChartLabel)

        setTextIfNotNull(txt_current_status_percent,
                formatPercentage(doughnutChartViewModel.percent))

        setTextIfNotNull(text_status_distance,
                valueOrNoData(doughnutChartViewModel.distanceString))

        current_status_doughnutChart.setCriticalState(viewModel.criticalStateOfSoc)
        current_status_doughnutChart.setValue(doughnutChartViewModel.percent ?: 0)
    }

    /**
     * A null or empty string becomes the Global_NoData text. Because of this, an empty distance is
     * replaced with that text rather than skipped by setTextIfNotNull.
     */
    private fun valueOrNoData(item: String?) = if (Strings.isNullOrEmpty(item)) AppResources.getString(R.string.Global_NoData) else item

    /**
     * While updating, the time text is hidden, its click listener removed and the spinner started.
     * Otherwise the spinner is stopped and hidden and the time text shown. A link and yellow text
     * are set only when both the settings URL and the vin are non-empty; for example, a URL with
     * an empty vin gives white text and no listener.
     */
    private fun updateDepartureTime(isDepartureTimeUpdating: Boolean,
                                    departureTimeLabel: String?,
                                    departTime: String?,
                                    SPASettingsUrl: String?,
                                    vin: String?) {
        setTextIfNotNull(txt_departure_title, departureTimeLabel)

        if (isDepartureTimeUpdating) {
            txt_departure_time.visibility = View.GONE
            img_spinner_departure_time.startSpinner()
            txt_departure_time.setOnClickListener(null)
        } else {
            img_spinner_departure_time.stopSpinner()
            img_spinner_departure_time.visibility = View.GONE
            setTextIfNotNull(txt_departure_time, departTime)
            txt_departure_time.visibility = View.VISIBLE
            txt_departure_time.setOnClickListener(if (!Strings.isNullOrEmpty(SPASettingsUrl) && !Strings.isNullOrEmpty(vin))
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        startLinkout(vin = vin,
                                leafpageUrl = SPASettingsUrl,
                                titleResId = R.string.VehicleStatus_Battery_Departure_Time)
                    }
                }
            else
                null)

            if (!Strings.isNullOrEmpty(SPASettingsUrl) && !Strings.isNullOrEmpty(vin)) {
                txt_departure_time.setTextColor(ContextCompat.getColor(
                        txt_departure_time.context, R.color.mainYellow))
            } else {
                txt_departure_time.setTextColor(ContextCompat.getColor(
                        txt_departure_time.context, R.color.white))
            }
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps the bar's and label's space in the layout, so surrounding
     * views do not move when max SOC is invalid.
     */
    private fun updateStateOfCharge(isValid: Boolean, isMaxSocUpdating: Boolean, maxSocPercentage: Int) {
        soc_bar.visibility = if (isValid || isMaxSocUpdating) View.VISIBLE else View.INVISIBLE
        txt_soc.visibility = if (isValid || isMaxSocUpdating) View.VISIBLE else View.INVISIBLE

        // While updating, the bar is set to 0 and a loading label shows. When not updating,
        // maxSocPercentage, for example 80, sets the bar to 80 and is formatted into the
        // VehicleStatus_Battery_Max_SOC string.
        if (isMaxSocUpdating) {
            txt_soc.text = getString(R.string.VehicleStatus_Battery_Max_SOC_Loading_label)
            soc_bar.setValue(0)
            img_spinner_max_soc.startSpinner()
        } else {
            img_spinner_max_soc.stopSpinner()
            img_spinner_max_soc.visibility = View.GONE
            soc_bar.setValue(maxSocPercentage)
            txt_soc.text = Strings.formatInt(getString(R.string.VehicleStatus_Battery_Max_SOC), maxSocPercentage)
        }
    }

    /**
     * Three range assist statuses each choose their own display; every other value falls through
     * to showNoData, which brings back time_layout.
     */
    private fun updateTimeDisplay(viewModel: BatteryChargingViewModel) {
        when (viewModel.evRangeAssistStatusValue) {
            DynamicVehicleData.EvRangeAssistStatus.VALID -> showEqOptimizedTime(viewModel.evRangeAssistDriveOnTime)
            DynamicVehicleData.EvRangeAssistStatus.DRIVE_ON_SOC_VALID -> showEqOptimizedActive()
            DynamicVehicleData.EvRangeAssistStatus.INSTANTCHARGING -> showInstantCharging()
            else -> showNoData()
        }
    }

    /**
     * Shows the drive-on time in the optimized layout. A blank value, or one that
     * Strings.isBlankOrNullLiteral rejects, shows Global_NoData; any other value is appended after
     * the continue-journey label and ": ". The title is not set here, so it keeps whatever an
     * earlier branch wrote.
     */
    @SuppressLint("StringFormatInvalid")
    fun showEqOptimizedTime(evRangeAssistDriveOnTime: String) {
        time_layout.visibility = View.GONE
        eq_optimized_layout.visibility = View.VISIBLE

        eq_optimized_time.text =
                if (Strings.isBlankOrNullLiteral(evRangeAssistDriveOnTime)) {
                    getString(R.string.Global_NoData)
                } else {
                    getString(R.string.EQ_Optimized_Navigation_continue_journey_standalone) +
                            ": " + evRangeAssistDriveOnTime
                }
    }

    /**
     * Sets both the title and the text of the optimized layout, replacing anything an earlier
     * status left there.
     */
    fun showEqOptimizedActive() {
        time_layout.visibility = View.GONE
        eq_optimized_layout.visibility = View.VISIBLE

        eq_optimized_title.setText(R.string.EQ_Optimized_Navigation_title)
        eq_optimized_time.text = getString(R.string.EQ_Optimized_Navigation_Continue_Active)
    }

    /**
     * Reuses the optimized layout and gives it the departure-time title and the instant charging
     * text.
     */
    fun showInstantCharging() {
        time_layout.visibility = View.GONE
        eq_optimized_layout.visibility = View.VISIBLE
        eq_optimized_title.setText(R.string.VehicleStatus_Battery_Departure_Time)
        eq_optimized_time.text = getString(R.string.EQ_Optimized_Navigation_Instant_Charging)
    }

    /**
     * Shows the plain time layout and hides the optimized one, but still resets the optimized
     * title and text so a later switch does not show stale values.
     */
    fun showNoData() {
        time_layout.visibility = View.VISIBLE
        eq_optimized_layout.visibility = View.GONE

        eq_optimized_title.setText(R.string.EQ_Optimized_Navigation_title)
        eq_optimized_time.text = getString(R.string.Global_NoData)
    }

    /**
     * hideChargingErrors and showChargingErrors swap the content container and the error
     * container; only one of the two is visible at a time.
     */
    override fun hideChargingErrors() {
        leaf_page_content_container.visibility = View.VISIBLE
        charging_errors_contains.visibility = View.GONE
    }

    /**
     * Like the other message callbacks below, this sets only the error text and image; which
     * containers and parts are visible is left to the show and hide callbacks.
     */
    override fun showWayOfChargingTemporarilyNotAvailableError() {
        charging_errors_msg.setText(R.string.charging_error_message_way_of_charging_temporarly_not_available)
        charging_errors_img.setImageDrawable(resources.getDrawable(R.drawable.battery_charging_error))
    }

    override fun showChargingErrors() {
        leaf_page_content_container.visibility = View.GONE
        charging_errors_contains.visibility = View.VISIBLE
    }

    /**
     * Changes only the parts inside the error container, not which container is shown, so it is
     * meant to follow showChargingErrors.
     */
    override fun showOnlyError() {
        Log.i(javaClass.name, "ShowOnlyError")

        charging_errors_demand_msg.visibility = View.GONE
        charging_errors_img.visibility = View.VISIBLE
        icon_failure.visibility = View.VISIBLE
        charging_errors_msg.visibility = View.VISIBLE
    }

    /**
     * Shows the demand message and the failure icon and hides the error image, leaving both
     * containers as they were.
     */
    override fun showErrorAndDemand() {
        Log.i(javaClass.name, "ShowErrorAndDemand")

        charging_errors_demand_msg.visibility = View.VISIBLE
        charging_errors_img.visibility = View.GONE
        icon_failure.visibility = View.VISIBLE
        charging_errors_msg.visibility = View.VISIBLE
    }

    /**
     * Unlike showOnlyError and showErrorAndDemand, this also swaps to the error container itself,
     * so it works on its own.
     */
    override fun showOnlyDemand() {
        Log.i(javaClass.name, "ShowOnlyDemand")
        leaf_page_content_container.visibility = View.GONE
        charging_errors_contains.visibility = View.VISIBLE

        charging_errors_demand_msg.visibility = View.VISIBLE
        charging_errors_img.visibility = View.GONE
        icon_failure.visibility = View.VISIBLE
        charging_errors_msg.visibility = View.GONE
    }

    /**
     * Hides every error part and shows the content again, but leaves charging_errors_contains
     * visibility unchanged.
     */
    override fun hideErrorAndDemand() {
        Log.i(javaClass.name, "ShowOnlyDemandInvalid")

        charging_errors_demand_msg.visibility = View.GONE
        charging_errors_img.visibility = View.GONE
        icon_failure.visibility = View.GONE
        charging_errors_msg.visibility = View.GONE
        leaf_page_content_container.visibility = View.VISIBLE
    }

    override fun showChangeWayOfChargingError() {
        charging_errors_msg.setText(R.string.charging_error_message_change_way_of_charging)
        charging_errors_img.setImageDrawable(resources.getDrawable(R.drawable.battery_charging_error))
    }

    override fun showStationError() {
        charging_errors_msg.setText(R.string.charging_error_message_charging_station_error)
        charging_errors_img.setImageDrawable(resources.getDrawable(R.drawable.charging_station_error))
    }

    override fun showCableUnlockingNotPossibleError() {
        charging_errors_msg.setText(R.string.charging_error_message_charging_error_cable_unlocking_not_possible)
        charging_errors_img.setImageDrawable(resources.getDrawable(R.drawable.battery_charging_error))
    }

    /**
     * The flag is set before inflation so setUserVisibleHint accepts hints from here on. The
     * layout is not attached to the container, because the fragment manager adds it.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        viewCreated = true
        return inflater.inflate(R.layout.fuelbattery_battery_fragment_v2, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
    }

    /**
     * Releases the presenter and clears its stale data monitor, so nothing updates the views while
     * the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        presenter.release()
        presenter.clearStaleDataMonitor()
    }

    /**
     * Stale data is reported before the load starts, and both happen each time the fragment
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        presenter.reportStaleDataFuelBattery()
        presenter.loadData()
    }

    /**
     * A new presenter is created each time a view is created, so it always refers to the current
     * view hierarchy.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = BatteryChargingPresenter(this)
    }

    /**
     * Only acts once a view exists. It clears the animated values so the next bind animates from
     * zero, always releases the presenter, and subscribes to user data again only when the page
     * becomes visible, so a hidden page keeps no subscription.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // The visibility hint can arrive before any view exists, when the synthetic views are null
        // and presenter may be unassigned.
        if (!viewCreated) {
            return
        }

        // reset the animated progress values
        img_battery?.progress = 0
        current_status_doughnutChart?.currentValue = 0
        right_doughnut_chart?.currentValue = 0

        presenter.release()
        if (isVisibleToUser) {
            presenter.subscribeToUserData()
        }
    }
}

/*
 * Runs the remote engine start and stop screen as a pager of command pages. Each page shows one of
 * three states: a status page with the vehicle conditions that affect the command, an engine page
 * with the vehicle image and remote-start temperature, or a failure notice. createContentView
 * builds each page; getViewState picks its state and updateView fills it from the view model held
 * by the base class. A lazily created presenter pauses and resumes polling with the activity
 * lifecycle, and it starts the toggle command when the reveal button fires. Engine state changes
 * come back through onEngineStateChanged, which reloads the data. onInitialize injects the
 * lateinit services, and that must happen before any page reads imageService or unitProvider.
 */
package com.ixtatia.mm.android.vha

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.common.data.units.TemperatureUnit
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithTemperature
import com.ixtatia.mm.android.dashboard.DrawerActivity
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel
import com.ixtatia.mm.android.onboarding.ViewPagerIndicator
import com.ixtatia.mm.android.status.FuelBatteryActivity
import com.ixtatia.mm.android.status.caralarm.CarAlarmActivity
import com.ixtatia.mm.android.status.statusitems.EngineStatus
import com.ixtatia.mm.android.status.units.MeasurementProvider
import com.ixtatia.mm.android.status.units.UnitProvider
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.util.ImageService
import com.ixtatia.mm.android.util.Strings
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData
import com.ixtatia.mm.android.vha.controller.IRemoteCommandContract
import com.ixtatia.mm.android.vha.controller.IRemoteEngineListenerContract
import com.ixtatia.mm.android.vha.controller.RemoteEnginePresenter
import com.ixtatia.mm.android.vha.data.RemoteEngineCommandViewModel
import com.ixtatia.mm.android.vha.error.RemoteEngineErrorActivity
import com.ixtatia.mm.android.view.buttons.MmCommandExecutionButton
import com.ixtatia.mm.android.view.leafpagetemplate.util.MmLeafScreenFactory
import com.ixtatia.mm.android.view.textviews.OscarTextView
import javax.inject.Inject

/**
 * Acts as the engine listener itself, so the presenter it creates can report state changes back
 * through onEngineStateChanged.
 */
class RemoteEngineV2Activity : BaseRemoteCommandActivity(), IRemoteEngineListenerContract.IRemoteEngineListener {

    @Inject
    lateinit var imageService: ImageService
    @Inject
    lateinit var unitProvider: UnitProvider
    /**
     * Gives the base class's view model as the engine type; it is null when there is no view
     * model, and the cast throws if a view model of another type is held.
     */
    private val engineViewModel: RemoteEngineCommandViewModel?
        get() = viewModel as RemoteEngineCommandViewModel?

    private val engineStatusText: String?
        get() = engineViewModel?.remoteEngineStatus?.value?.let {
            // Picks the label from the current engine status: OFF offers a start, a remote-started
            // engine offers a stop, and a key-started engine gets an info text. Any other status,
            // or a missing view model or status, gives an empty string.
            when (it) {
                DynamicVehicleData.RemoteEngineStatus.OFF -> AppResources.getString(R.string.RemoteEngineStrategy_StartNow)
                DynamicVehicleData.RemoteEngineStatus.RUNNING_FROM_REMOTESTART -> AppResources.getString(R.string.RemoteEngineStrategy_StopNow)
                DynamicVehicleData.RemoteEngineStatus.RUNNING_FROM_KEY -> AppResources.getString(R.string.RemoteEngineStrategy_RunningByKeyInfo)
                else -> ""
            }
        } ?: ""

    private val stopTimeText: String
        get() {
            // Stays null when there is no view model, so the getter falls back to the no-data
            // text.
            var stopTimeText: String? = null
            val viewModel = engineViewModel
            if (viewModel != null) {
                stopTimeText = EngineStatus.getRemoteStartEndText(viewModel.remoteStartEndTime)
                // Formats the end-time text into the title resource that EngineStatus picks for
                // the current status.
                stopTimeText = AppResources.getFormattedString(EngineStatus.getTitleResIdForStatus(viewModel.remoteEngineStatus.value), stopTimeText)
            }
            return stopTimeText ?: AppResources.getString(R.string.Global_NoData)
        }

    private val temperatureText: String
        get() {
            val viewModel = engineViewModel
                    ?: return AppResources.getString(R.string.Global_NoData)

            // The reading is wrapped in Celsius together with its status; an invalid reading gives
            // the no-data text instead of a number.
            var temperature = ValueWithTemperature(
                    viewModel.remoteStartTemperature.value, viewModel.remoteStartTemperature.status, TemperatureUnit.CELSIUS)
            if (!temperature.isValid()) {
                return AppResources.getString(R.string.Global_NoData)
            }
            // Converts the reading into the temperature unit set in unitProvider before it is
            // formatted.
            temperature = ValueWithTemperature.convert(temperature, unitProvider.temperatureUnit)!!
            return MeasurementProvider().formatTemperature(temperature, false)
        }

    /**
     * True only for an engine started remotely; a key start, another status or a null status all
     * give false.
     */
    private val isRunningFromRemoteStart: Boolean
        get() = engineViewModel?.remoteEngineStatus?.value == DynamicVehicleData.RemoteEngineStatus.RUNNING_FROM_REMOTESTART

    protected val remoteEnginePresenter: IRemoteEngineListenerContract.IRemoteEnginePresenter
        get() {
            // Creates the presenter on first use and stores it in the base class's presenter
            // field, with this activity as its listener. The cast throws if that field holds a
            // presenter of another type.
            if (presenter == null) {
                presenter = RemoteEnginePresenter(null, this)
            }
            return presenter as IRemoteEngineListenerContract.IRemoteEnginePresenter
        }

    /**
     * The base class gets the same presenter instance that the lifecycle and reveal methods use.
     */
    override fun getCommandPresenter(): IRemoteCommandContract.IRemoteCommandPresenter = remoteEnginePresenter

    private fun closeScreen() {
        val args = intent.extras
        // The drawer screen opens with a collapsed back stack only when the launch extras hold
        // hasNoBackStack set to true; missing extras or false skip this step.
        if (args?.getBoolean("hasNoBackStack") == true) {
            DrawerActivity.start(this, DrawerViewModel().withCollapseBackStack(true))
        }
        // The slide-down exit pairs with the slide-up entry used in start().
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
        finish()
    }

    private fun showPinDialog(message: String) {
        // Builds a titled alert with the given message; its OK button only dismisses the dialog.
        val pinResetAlert = AlertDialog.Builder(this)
        pinResetAlert.setTitle(getString(R.string.Mercedes_Me_PIN_General_Title))
                .setMessage(message).setPositiveButton(getString(R.string.Okay)
        ) { dialogInterface, _ ->
            if (dialogInterface != null) {
                dialogInterface.dismiss()
            }
        }
        val dialog = pinResetAlert.create()
        dialog.show()
    }

    private fun updateView(page: View, viewState: Int) {
        // With no view model the page stays as the bare inflated basic view.
        val viewModel = engineViewModel ?: return

        val viewPager = findViewById<ViewPagerIndicator>(R.id.view_pager_indicator)
        // The page indicator is hidden when getPageCount returns 1.
        viewPager.visibility = if (getPageCount() == 1) View.GONE else View.VISIBLE

        // While polling, the page only gets a dark background and no state layout is inflated into
        // it.
        if (isPolling()) {
            val tappableContent = findViewById<RelativeLayout>(R.id.command_pager_layout)
            tappableContent.setBackgroundColor(AppResources.getColor(R.color.mainBlack90))
            return
        }

        val tappableContent = findViewById<RelativeLayout>(R.id.command_pager_layout)
        tappableContent.setBackgroundResource(R.drawable.background_android)

        when (viewState) {
            STATUS -> {
                // The status page shows one row for each vehicle condition linked to the command.
                val statusLayout = inflateIntoContent(page, R.layout.remote_command_note_fragmentv2)

                val layoutIssue = statusLayout.findViewById<View>(R.id.vehicle_doorsOpen_view) as LinearLayout
                val layoutUnlock = statusLayout.findViewById<View>(R.id.vehicle_unlocked_container) as LinearLayout
                val layoutWindow = statusLayout.findViewById<View>(R.id.vehicle_windows_open_view) as LinearLayout
                val layoutHood = statusLayout.findViewById<View>(R.id.vehicle_hood_open_view) as LinearLayout
                val layoutAlarm = statusLayout.findViewById<View>(R.id.vehicle_alarm_active_view) as LinearLayout
                val layoutFuel = statusLayout.findViewById<View>(R.id.vehicle_fuel_low_view) as LinearLayout
                val layoutPark = statusLayout.findViewById<View>(R.id.vehicle_parking_rule_view) as LinearLayout
                val layoutChargeCable = statusLayout.findViewById<View>(R.id.vehicle_charge_cable_view) as LinearLayout

                val learnLink = statusLayout.findViewById<View>(R.id.learn_more_link_out) as OscarTextView

                // The first four rows appear when their rule is not met, and the last four appear
                // when their flag is true. For example, isDoorsClosedRuleMet false makes the doors
                // row visible, while isCarAlarmRuleMet true makes the alarm row visible.
                layoutIssue.visibility = if (viewModel.isDoorsClosedRuleMet) View.GONE else View.VISIBLE
                layoutUnlock.visibility = if (viewModel.isLockMatchingRule) View.GONE else View.VISIBLE
                layoutWindow.visibility = if (viewModel.isWindowsClosedRuleMet) View.GONE else View.VISIBLE
                layoutHood.visibility = if (viewModel.isEngineHoodRuleMet) View.GONE else View.VISIBLE
                layoutAlarm.visibility = if (viewModel.isCarAlarmRuleMet) View.VISIBLE else View.GONE
                layoutFuel.visibility = if (viewModel.isFuelRangeRuleMet) View.VISIBLE else View.GONE
                layoutPark.visibility = if (viewModel.isParkingBrakeRuleMet) View.VISIBLE else View.GONE
                layoutChargeCable.visibility = if (viewModel.isChargingComplete) View.VISIBLE else View.GONE

                // Both the doors row and the lock row open the door status screen for the view
                // model's vin.
                layoutIssue.setOnClickListener { DoorStatusActivity.start(this, viewModel.vin) }
                layoutUnlock.setOnClickListener { DoorStatusActivity.start(this, viewModel.vin) }
                layoutWindow.setOnClickListener {
                    startActivity(MmLeafScreenFactory()
                            .createIntent(this, arrayListOf(9)))
                }
                layoutAlarm.setOnClickListener { CarAlarmActivity.start(this, viewModel.vin) }
                // The fuel and charge-cable rows open the fuel screen only when the vin is
                // non-null, passing 1 or 0 as the last argument; otherwise the tap does nothing.
                layoutFuel.setOnClickListener { viewModel.vin?.let { it1 -> FuelBatteryActivity.start(this, it1, 1) } }
                layoutChargeCable.setOnClickListener { viewModel.vin?.let { it1 -> FuelBatteryActivity.start(this, it1, 0) } }
                learnLink.setOnClickListener {
                    // Each tap builds a new untitled dialog; its close text dismisses it.
                    val dialog = Dialog(this, R.style.background_dim)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.remote_commond_rules_note_dialog)

                    val close = dialog.findViewById<View>(R.id.close) as OscarTextView
                    close.setOnClickListener { dialog.dismiss() }
                    dialog.show()
                }
            }

            ENGINE -> {
                val progressView = inflateIntoContent(page, R.layout.remote_command_engine_fragment)
                // The vehicle image is requested only when baumuster is non-empty; otherwise the
                // layout's own image is left as it is.
                if (!Strings.isNullOrEmpty(viewModel.baumuster)) {
                    imageService.showVehicleImage(progressView.findViewById<View>(R.id.car_image) as ImageView, viewModel.baumuster, "lock", R.drawable.car_locks)
                }
                val textTemperature = progressView.findViewById<View>(R.id.txt_temperature_value) as TextView
                // The temperature text is always set, but its row is shown only for an engine
                // started remotely.
                textTemperature.text = temperatureText
                val temperatureLayout = progressView.findViewById<View>(com.ixtatia.mmchina.android.R.id.temperature_layout) as LinearLayout
                temperatureLayout.visibility = if (isRunningFromRemoteStart) View.VISIBLE else View.GONE
            }

            FAILED -> {
                // A failed command replaces the content of every page with the generic failure
                // text.
                val failedView = inflateIntoContent(page, R.layout.remote_command_reason_layout)
                val tvStatus = failedView.findViewById<View>(R.id.status_text) as TextView
                tvStatus.setText(AppResources.getString(R.string.Notification_FailureCommand))
            }
        }
    }

    override fun createContentView(container: ViewGroup?, page: Int): View? {
        // Inflates a fresh basic view for the given page, fills it according to the page's state,
        // then binds the reveal button inside it.
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.remote_command_basic_view, container, false)
        val viewState = getViewState(page)
        updateView(view, viewState)

        val button = view.findViewById<View>(R.id.btn_command_execution) as MmCommandExecutionButton
        bindRevealButton(view, button)

        return view
    }

    /**
     * A failed command forces FAILED on every page. Otherwise the last page is ENGINE and earlier
     * pages are STATUS. With 2 pages, page 0 is STATUS and page 1 is ENGINE; with 1 page, page 0
     * is ENGINE.
     */
    private fun getViewState(page: Int): Int {
        val viewModel = engineViewModel
        if (viewModel != null && viewModel.isCommandFailed) {
            return FAILED
        } else if (getPageCount() - 1 == page) {
            return ENGINE
        }
        return STATUS
    }

    override fun showCommandError(errorCode: Int) {
        // Opens the error screen with the code as a string and the vin, which may be null, then
        // finishes this screen.
        RemoteEngineErrorActivity.start(this, RemoteEngineErrorActivity.populateViews(), errorCode.toString(), engineViewModel?.vin)
        finish()
    }

    override fun onPinEntered(entryType: EnterPinActivity.EntryType) {
        // The background is always darkened. A SET or RESET entry then also shows its matching
        // message, and any other entry type only darkens the background.
        val tappableContent = findViewById<RelativeLayout>(R.id.command_pager_layout)
        tappableContent.setBackgroundColor(AppResources.getColor(R.color.mainBlack90))

        if (entryType == EnterPinActivity.EntryType.SET) {
            showPinDialog(getString(R.string.Mercedes_Me_PIN_Set))
        }

        if (entryType == EnterPinActivity.EntryType.RESET) {
            showPinDialog(getString(R.string.Mercedes_Me_PIN_Reset))
        }
    }

    override fun isCommandEnabled(): Boolean {
        // The command is disabled only for a key-started engine; a null view model or status
        // counts as enabled.
        return engineViewModel?.remoteEngineStatus?.value != DynamicVehicleData.RemoteEngineStatus.RUNNING_FROM_KEY
    }

    override fun getUseDescription(): String {
            return engineStatusText ?: ""
        }

    /**
     * The "on" icon is shown whenever isWarningState reports the engine as on.
     */
    override fun getCommandIconResource(): Int = if (isWarningState()) R.drawable.ic_res_on else R.drawable.ic_res_off

    override fun getCommandTitle(): String = AppResources.getString(EngineStatus.defaultTitleResId)

    override fun getStatusText(): String {
            // A failed command takes priority over any status text.
            if (engineViewModel?.isCommandFailed == true) {
                return AppResources.getString(R.string.Command_Execution_Failed_Status)
            } else {
                val value = super.getStatusText()
                // When the base status equals the no-data string, the stop-time text is used
                // instead, and that text may itself be the no-data text.
                if (value == AppResources.getString(R.string.Global_NoData)) {
                    return stopTimeText
                }
                return value
            }
        }

    protected override fun onInitialize() {
        // Fills imageService and unitProvider; reading either before this runs throws, because
        // both are lateinit.
        OscarApplication.getInstance().oscarComponent.inject(this)
    }

    override fun getAnalyticsName(): String = "Remote Engine View"

    override fun validateAndLoad() {
        // Only a status that is present but not valid gives false. A null view model or null
        // status yields null, which does not finish the screen. loadData is called in both cases.
        if (engineViewModel?.remoteEngineStatus?.isValidAndNotNull() == false) {
            finish()
        }
        loadData()
    }

    override fun loadData() {
        refresh()
    }

    override fun onDataReady() {}

    /**
     * Shows one page when the data is ready or a poll is running; otherwise two pages, a status
     * page followed by the engine page.
     */
    override fun getPageCount(): Int = if (engineViewModel?.isDataReady == true || isPolling()) {
            1
        } else {
            2
        }

    override fun onDataCleared() {}

    /**
     * A missing view model counts as not polling.
     */
    override fun isPolling(): Boolean = engineViewModel?.isPolling == true

    override fun getSubtitleColorResource(): Int {
            // A failed command turns the subtitle red; otherwise the base colour is kept.
            if (engineViewModel?.isCommandFailed == true) {
                return R.color.mainRed
            }
            return super.getSubtitleColorResource()
        }

    override fun isWarningState(): Boolean = engineViewModel?.isEngineOn == true

    override fun onCollapse(animatedView: View?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This layout must contain the pager indicator, the command pager layout and the close
        // button that the other methods look up by id.
        setContentView(R.layout.remote_command_activity_vclass)
    }

    /**
     * The presenter reference is cleared before the base teardown. Any later access to
     * remoteEnginePresenter would create a new one.
     */
    override fun onDestroy() {
        presenter = null
        super.onDestroy()
    }

    override fun onPause() {
        // Polling stops before the base class pauses.
        remoteEnginePresenter.pausePolling()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Polling resumes after the base class resumes, and the close button is bound again on
        // each resume.
        remoteEnginePresenter.resumePolling()
        setupCloseButton(findViewById(R.id.close_button))
    }

    /**
     * Ignored while polling. The toggle command is begun first; then the reveal is reset if the
     * engine is off, or sendCommand() is called if it is on.
     */
    override fun onReveal(animatedView: View?) {
        val viewModel = engineViewModel ?: return
        if (viewModel.isPolling) {
            return
        }
        remoteEnginePresenter.beginToggleCommand()
        if (!viewModel.isEngineOn) {
            resetReveal()
        } else {
            remoteEnginePresenter.sendCommand()
        }
    }

    override fun onEngineStateChanged() {
        // Every engine state change triggers a full refresh through loadData.
        loadData()
    }

    override protected fun setupCloseButton(closeButton: View) {
        closeButton.setOnClickListener {
            closeScreen()
        }
    }

    companion object {

        /**
         * View-state codes returned by getViewState and matched in updateView.
         */
        private val STATUS = 0
        private val ENGINE = 1
        private val FAILED = 2

        @JvmStatic
        fun createIntent(context: Context, vin: String): Intent {
            // Puts the vin under the "vehicle-id" extra. It does not set hasNoBackStack, so
            // closeScreen opens no drawer for intents built here.
            val intent = Intent(context, RemoteEngineV2Activity::class.java)
            intent.putExtra("vehicle-id", vin)
            return intent
        }

        @JvmStatic
        fun start(activity: Activity, vin: String) {
            // The slide-up entry pairs with the slide-down exit in closeScreen.
            activity.startActivity(createIntent(activity, vin))
            activity.overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }
    }
}

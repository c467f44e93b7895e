/*
 * Shows a paged remote engine start and stop screen for one vehicle, drawing each page from a
 * RemoteEngineCommandViewModel kept in the inherited viewModel field. createContentView receives a
 * page index, getPageType turns it into a notice, command or failure page, and setupCommandView
 * fills the inflated layout for that type. The reveal button goes to a RemoteEnginePresenter that
 * is created lazily and cached in the inherited presenter field. That presenter's polling is
 * paused in onPause and resumed in onResume, and its engine state changes come back through
 * onEngineStateChanged to redraw the views. Closing ends the activity, first opening the drawer
 * when it was launched without a back stack.
 */
package com.ixtatia.mm.android.vha

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.ixtatia.mm.android.status.statusitems.EngineStatus
import com.ixtatia.mm.android.status.units.MeasurementProvider
import com.ixtatia.mm.android.status.units.UnitProvider
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.util.ImageService
import com.ixtatia.mm.android.util.Strings
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.RemoteEngineStatus
import com.ixtatia.mm.android.vha.controller.IRemoteCommandContract
import com.ixtatia.mm.android.vha.controller.IRemoteEngineListenerContract
import com.ixtatia.mm.android.vha.controller.RemoteEnginePresenter
import com.ixtatia.mm.android.vha.data.RemoteEngineCommandViewModel
import com.ixtatia.mm.android.vha.error.RemoteEngineErrorActivity
import com.ixtatia.mm.android.view.buttons.MmCommandExecutionButton
import com.ixtatia.mmchina.android.R as ChinaR

import javax.inject.Inject

/**
 * Intent extra read by closeToDrawer; only newIntentWithoutBackStack sets it, and it sets it to
 * true.
 */
private const val HAS_NO_BACK_STACK: String = "hasNoBackStack"

/**
 * Implements the engine listener so the presenter, which is built with this activity, can call
 * onEngineStateChanged.
 */
class RemoteEngineActivity : BaseRemoteCommandActivity(), IRemoteEngineListenerContract.IRemoteEngineListener {
    companion object {

        @JvmStatic
        fun newIntent(context: Context, vin: String): Intent {
            val intent = Intent(context, RemoteEngineActivity::class.java)
            intent.putExtra("vehicle-id", vin)
            return intent
        }

        @JvmStatic
        fun newIntentWithoutBackStack(context: Context, vin: String): Intent {
            val intent = newIntent(context, vin)
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen, and the extra
            // makes closing open the drawer because no activity sits behind it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(HAS_NO_BACK_STACK, true)
            return intent
        }

        @JvmStatic
        fun start(activity: Activity, vin: String) {
            activity.startActivity(newIntent(activity, vin))
            // Slides up over a still caller; closeToDrawer plays the reverse pair, stay and then
            // slide_down.
            activity.overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }
    }

    @Inject
    lateinit var imageService: ImageService

    @Inject
    lateinit var unitProvider: UnitProvider

    private fun closeToDrawer() {
        // Missing extras or a missing key both compare as false, so only a launch from
        // newIntentWithoutBackStack opens the drawer.
        if (intent.extras?.getBoolean(HAS_NO_BACK_STACK) == true) {
            val drawerViewModel = DrawerViewModel()
                    .withCollapseBackStack(true)
            DrawerActivity.start(this, drawerViewModel)
        }
        // Runs on both paths; in the no-back-stack case the drawer is started before this activity
        // finishes.
        finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    private fun showPinSuccessDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.Mercedes_Me_PIN_General_Title))
                .setMessage(message)
        builder.setPositiveButton(getString(R.string.Okay)) { dialog, _ -> dialog?.dismiss() }
        builder.create().show()
    }

    /**
     * Does nothing without a view model. While polling it only darkens the pager background and
     * inflates no page content.
     */
    private fun setupCommandView(view: View, pageType: Int) {
        getViewModel()?.let { viewModel ->
            // Scroll Dots
            findViewById<ViewPagerIndicator>(R.id.view_pager_indicator).visibility = if (getPageCount() == 1) View.GONE else View.VISIBLE

            if (isPolling()) {
                findViewById<RelativeLayout>(R.id.command_pager_layout).setBackgroundColor(AppResources.getColor(R.color.mainBlack90))
                return
            }

            findViewById<RelativeLayout>(R.id.command_pager_layout).setBackgroundResource(R.drawable.background_android)

            // getPageType yields only 0, 1 or 2, so the else branch leaves the page without
            // content.
            when (pageType) {
                0 -> {
                    val remoteEngineNoticeLayout = inflateIntoContent(view, R.layout.remote_command_note_fragment)
                    val txtNote = remoteEngineNoticeLayout.findViewById<TextView>(R.id.txt_note)
                    txtNote.text = AppResources.getString(R.string.RemoteEngineStrategy_Disclaimer)
                    txtNote.setTextColor(AppResources.getColor(R.color.secondaryGray50))
                }
                1 -> {
                    val remoteEngineLayout = inflateIntoContent(view, R.layout.remote_command_engine_fragment)

                    // The vehicle image is requested only for a non-empty baumuster; otherwise the
                    // layout's own image stays.
                    if (!Strings.isNullOrEmpty(viewModel.baumuster)) {
                        imageService.showVehicleImage(
                                remoteEngineLayout.findViewById(R.id.car_image),
                                viewModel.baumuster,
                                "lock",
                                R.drawable.car_locks)
                    }
                    val temperatureValue = remoteEngineLayout.findViewById<TextView>(R.id.txt_temperature_value)
                    temperatureValue.text = getTemperatureText()

                    val temperatureLayout = remoteEngineLayout.findViewById<LinearLayout>(ChinaR.id.temperature_layout)
                    // Temperature is shown only while the engine runs from a remote start, which
                    // is the case where isRemoteStart is true.
                    temperatureLayout.visibility = if (isRemoteStart()) View.VISIBLE else View.GONE
                }
                2 -> {
                    val remoteEngineResView = inflateIntoContent(view, R.layout.remote_command_reason_layout)
                    val statusText = remoteEngineResView.findViewById<TextView>(R.id.status_text)
                    statusText.text = AppResources.getString(R.string.Notification_FailureCommand)
                }
                else -> return@let
            }
        }
    }

    // 2: network error page, 1: last (command) page, 0: notice page
    private fun getPageType(pageIndex: Int): Int {
        // A failed command replaces every page with the failure page, whatever its index.
        if (getViewModel()?.isCommandFailed == true) {
            return 2
        }
        // The last index is the command page. With two pages, index 1 gives 1 and index 0 gives 0.
        // With one page, index 0 gives 1.
        return if (getPageCount() - 1 == pageIndex) 1 else 0
    }

    private fun getViewModel(): RemoteEngineCommandViewModel? {
        // Narrows the base view model to the remote engine type and gives null when none is set.
        return if (viewModel != null) viewModel as RemoteEngineCommandViewModel else null
    }

    /**
     * Maps the engine status to the prompt under the button. A missing view model, a null status
     * value or any other status gives an empty string.
     */
    private fun getRunningStatusText(): String {
        return getViewModel()?.let { viewModel ->
            (viewModel.remoteEngineStatus?.value?.let {
            when(it) {
                RemoteEngineStatus.RUNNING_FROM_REMOTESTART -> AppResources.getString(R.string.RemoteEngineStrategy_StopNow)
                RemoteEngineStatus.RUNNING_FROM_KEY -> AppResources.getString(R.string.RemoteEngineStrategy_RunningByKeyInfo)
                RemoteEngineStatus.OFF -> AppResources.getString(R.string.RemoteEngineStrategy_StartNow)
                else -> ""
            }
        })
        } ?: ""
    }

    /**
     * Inserts the formatted remote start end time into the title string that EngineStatus picks
     * for the current status. Without a view model it gives the no-data text.
     */
    private fun getStopTimeText(): String {
        return getViewModel()?.let { viewModel ->
            val stopTime = EngineStatus.getRemoteStartEndText(viewModel.remoteStartEndTime)
            AppResources.getFormattedString(
                    EngineStatus.getTitleResIdForStatus(viewModel.remoteEngineStatus.value),
                    stopTime)
        } ?: AppResources.getString(R.string.Global_NoData)
    }

    private fun getTemperatureText(): String {
        return getViewModel()?.let { viewModel ->
            val temperature = viewModel.remoteStartTemperature.value
            val status = viewModel.remoteStartTemperature.status

            // The stored temperature is read as Celsius and converted to the user's unit only if
            // it is valid.
            val valueWithTemperature = ValueWithTemperature(temperature, status, TemperatureUnit.CELSIUS)

            if (valueWithTemperature.isValid()) {
                val temperatureWithCorrectUnit = ValueWithTemperature.convert(valueWithTemperature, unitProvider.temperatureUnit)
                MeasurementProvider().formatTemperature(temperatureWithCorrectUnit, false)
            } else {
                AppResources.getString(R.string.Global_NoData)
            }
        } ?: AppResources.getString(R.string.Global_NoData)
    }

    private fun isRemoteStart(): Boolean {
        // Null-safe comparison, so it is false when there is no view model or no status.
        return getViewModel()?.remoteEngineStatus?.value ==  RemoteEngineStatus.RUNNING_FROM_REMOTESTART
    }

    override fun getCommandPresenter(): IRemoteCommandContract.IRemoteCommandPresenter {
        // Returns the same lazily created presenter as getRemoteEnginePresenter, so both paths share
        // one instance.
        return getRemoteEnginePresenter()
    }

    override fun createContentView(parent: ViewGroup?, pageIndex: Int): View? {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated against the parent for layout params but not attached; the caller receives the
        // view to attach.
        val view = inflater.inflate(R.layout.remote_command_basic_view, parent, false)

        val pageType = getPageType(pageIndex)
        setupCommandView(view, pageType)

        val actionButton = view.findViewById<MmCommandExecutionButton>(R.id.btn_command_execution)
        // Every page, the notice page included, gets its execution button bound to the reveal
        // behaviour.
        bindRevealButton(view, actionButton)

        return view
    }

    override fun showCommandError(errorCode: Int) {
        // Opens the error screen with the code as text and the vin, which may be null, then
        // finishes so back does not return here.
        RemoteEngineErrorActivity.start(
                this,
                RemoteEngineErrorActivity.populateViews(),
                errorCode.toString(),
                getViewModel()?.vin)
        finish()
    }

    /**
     * Always darkens the background. Only SET and RESET entries show a success dialog, with the
     * message matching the entry type.
     */
    override fun onPinEntered(entryType: EnterPinActivity.EntryType) {
        findViewById<RelativeLayout>(R.id.command_pager_layout).setBackgroundColor(AppResources.getColor(R.color.mainBlack90))
        if (entryType === EnterPinActivity.EntryType.SET || entryType === EnterPinActivity.EntryType.RESET) {
            val message = if (entryType === EnterPinActivity.EntryType.SET) {
                getString(R.string.Mercedes_Me_PIN_Set)
            } else {
                getString(R.string.Mercedes_Me_PIN_Reset)
            }

            showPinSuccessDialog(message)
        }
    }
    override fun isCommandEnabled(): Boolean {
        return getViewModel()?.let { viewModel ->
            viewModel.remoteEngineStatus.value != RemoteEngineStatus.RUNNING_FROM_KEY
        } ?: false
    }

    override fun getUseDescription(): String {
        return getRunningStatusText()
    }

    override fun getCommandIconResource(): Int {
        // The icon follows the running flag through isWarningState.
        return if (isWarningState()) R.drawable.ic_res_on else R.drawable.ic_res_off
    }

    override fun getCommandTitle(): String {
        return AppResources.getString(EngineStatus.defaultTitleResId)
    }

    override fun getStatusText(): String {
        return getViewModel()?.let { viewModel ->
            if (viewModel.isCommandFailed) {
                return AppResources.getString(R.string.Command_Execution_Failed_Status)
            }
            return super.getStatusText().takeIf { it != AppResources.getString(R.string.Global_NoData)} ?: getStopTimeText()
        } ?: super.getStatusText()
    }

    override fun onInitialize() {
        OscarApplication.getInstance().oscarComponent.inject(this)
    }

    override fun getAnalyticsName() = "Remote Engine View"
    override fun validateAndLoad() {
        // An invalid or null status calls finish, but finish does not return, so refresh still
        // runs afterwards.
        getViewModel()?.let { viewModel ->
            if (!viewModel.remoteEngineStatus.isValidAndNotNull()){
                finish()
            }
        }
        refresh()
    }

    override fun refresh() {
        updateViews()
    }

    override fun onDataReady() {}

    override fun getPageCount(): Int {
        return getViewModel()?.let { viewModel ->
            if (!viewModel.isDataReady && !isPolling()) {
                2
            } else {
                1
            }
        } ?: 1
    }

    override fun onDataCleared() {}

    override fun isPolling(): Boolean {
        return getViewModel()?.let { viewModel ->
            viewModel.isPolling
        } ?: false
    }

    override fun getSubtitleColorResource(): Int {
        // The subtitle turns red only for a failed command; in every other case it takes the base
        // colour.
        return if (getViewModel()?.let { viewModel -> viewModel.isCommandFailed} == true) R.color.mainRed else super.getSubtitleColorResource()
    }

    override fun isWarningState(): Boolean {
        // Warning state mirrors the view model's running flag and is false without a view model.
        return getViewModel()?.let { viewModel -> viewModel.running} ?: false
    }

    override fun onCollapse(revealButton: View?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.remote_command_activity_vclass)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so any later call to getRemoteEnginePresenter would
        // build a new presenter.
        presenter = null
        super.onDestroy()
    }

    override fun onPause() {
        // Polling is paused before the base pause and resumed after the base resume, so it only
        // runs while the activity is in front.
        getRemoteEnginePresenter().pausePolling()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        getRemoteEnginePresenter().resumePolling()
        // The close listener is set again on every resume.
        setupCloseButton(findViewById<ImageView>(R.id.close_button))
    }

    override fun onReveal(revealButton: View?) {
        // A reveal does nothing while polling. The toggle command is begun first. If the engine
        // is not running, the reveal is reset and no command is sent.
        getViewModel()?.let { model ->
            if (model.isPolling) {
                return
            }
            getRemoteEnginePresenter().beginToggleCommand()
            if (!model.running) {
                resetReveal()
                return
            }
            getRemoteEnginePresenter().sendCommand()
        }
    }

    protected fun getRemoteEnginePresenter(): IRemoteEngineListenerContract.IRemoteEnginePresenter {
        if (presenter == null) {
            // Built with a null first argument and this activity as listener, then cached so
            // getCommandPresenter returns the same instance.
            presenter = RemoteEnginePresenter(null, this)
        }
        // Cast back to the engine presenter type, since the cached field may hold it under a
        // broader type.
        return presenter as IRemoteEngineListenerContract.IRemoteEnginePresenter
    }

    override fun onEngineStateChanged() {
        // Presenter callback; redraws the pages through updateViews.
        refresh()
    }

    override fun setupCloseButton(closeButton: View) {
         closeButton.setOnClickListener { closeToDrawer() }
    }
}

/*
 * Drives a battery charging screen. It reads the selected vehicle from a stream of composite
 * users, and reads feature enablements, configuration and static vehicle data once per refresh. It
 * turns these into a BatteryChargingViewV3Model and hands that to the listener. refresh starts the
 * user subscription, the feature load and stale-data monitoring. stop turns back on the
 * notifications that the init block switched off on two command pollers, then clears subscriptions
 * and monitoring. createViewModel maps the vehicle field and the flags set by onFeaturesLoaded to
 * labels, colors, drawables and visibility flags. Max SoC and instant charge changes go out as
 * commands through commandManager, whose pollers tell createViewModel whether a change is still
 * pending.
 */
package com.ixtatia.mm.android.status.charging.presenter

import android.graphics.drawable.Drawable
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.RetrofitClientFactory
import com.ixtatia.mm.android.StaleDataMonitor
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute
import com.ixtatia.mm.android.configuration.json.Configuration
import com.ixtatia.mm.android.custom.view.BatteryStatus
import com.ixtatia.mm.android.custom.view.CutoutDrawable
import com.ixtatia.mm.android.features.json.Feature
import com.ixtatia.mm.android.repositories.bff.GatewayRepository
import com.ixtatia.mm.android.repositories.bff.model.Enablement
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData
import com.ixtatia.mm.android.settings.AppPreferences
import com.ixtatia.mm.android.status.units.MeasurementProvider
import com.ixtatia.mm.android.status.units.UnitProvider
import com.ixtatia.mm.android.user.CompositeDataStore
import com.ixtatia.mm.android.user.CompositeUser
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.util.BasePresenter
import com.ixtatia.mm.android.util.FeatureStatusUtil
import com.ixtatia.mm.android.util.LinkoutUrlProvider
import com.ixtatia.mm.android.util.NetworkFailureToastHandler
import com.ixtatia.mm.android.util.Strings
import com.ixtatia.mm.android.util.TimeUtil
import com.ixtatia.mm.android.util.isAttributeAndValueNotNullAndValid
import com.ixtatia.mm.android.vehicle.CompositeVehicle
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.ChargingError
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.DepartureProfileMMABE
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.DepartureTimeStateMMABE
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.ElectricChargingStatus
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.EvRangeAssistStatus
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.ShowChargingErrorAndDemand
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract
import com.ixtatia.mm.android.vha.data.VehicleCommandResponseStatus
import com.ixtatia.mm.android.vha.data.command.InstantChargingCommand
import com.ixtatia.mm.android.vha.data.command.MaxBatteryChargingCommand
import com.ixtatia.mm.android.vha.data.command.VehicleCommand
import com.ixtatia.mm.android.vha.data.json.InstantChargeMode
import com.ixtatia.mm.android.vha.data.json.InstantChargePostBody
import com.ixtatia.mm.android.vha.data.json.MaxSocPostBody
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse
import com.ixtatia.mm.android.vha.polling.DepartureTimeOnceCommandStatePoller
import com.ixtatia.mm.android.vha.polling.DepartureTimeWeeklyCommandStatePoller
import com.ixtatia.mm.android.vha.polling.InstantChargeCommandStatePoller
import com.ixtatia.mm.android.vha.polling.MaxBatteryCommandStatePoller
import com.ixtatia.mm.android.vha.polling.PollingResponse
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt
import org.pmw.tinylog.Logger
import rx.Observable
import rx.Subscription
import rx.functions.Action1
import rx.functions.Func3

/**
 * Passes null and the listener to BasePresenter. The listener is reached as view in the methods
 * below, and most of them check it for null before pushing a model or an intent.
 */
class BatteryChargingV3Presenter(listener: IBatteryChargingV3Listener) : BasePresenter<IBatteryChargingV3Listener>(
    null,
    listener
) {
    /**
     * The injected fields are filled by the application component in onInitialize. Reading one
     * before injection throws UninitializedPropertyAccessException, because each is lateinit.
     */
    @Inject
    lateinit var compositeDataStore: CompositeDataStore

    @Inject
    lateinit var networkFailureToastHandler: NetworkFailureToastHandler

    @Inject
    lateinit var unitProvider: UnitProvider

    @Inject
    lateinit var staleDataMonitor: StaleDataMonitor

    @Inject
    lateinit var linkoutUrlProvider: LinkoutUrlProvider

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var retrofitClientFactory: RetrofitClientFactory

    @Inject
    lateinit var measurementProvider: MeasurementProvider

    /**
     * The init block already reads this to look up the four pollers, so injection must have
     * happened before that block runs. Later it also sends commands and supplies pollingResponses.
     */
    @Inject
    lateinit var commandManager: IVehicleCommandContract.ICommandManager

    @Inject
    lateinit var gatewayRepository: GatewayRepository

    /**
     * Looked up once from commandManager in the init block. createViewModel asks each poller for a
     * feature state keyed by the vehicle VIN, and a non-null state counts as a change that is
     * still being applied.
     */
    private var maxBatteryPoller: MaxBatteryCommandStatePoller
    private var instantChargePoller: InstantChargeCommandStatePoller
    private var departureTimeOncePoller: DepartureTimeOnceCommandStatePoller
    private val departureTimeWeeklyPoller: DepartureTimeWeeklyCommandStatePoller
    /**
     * Kept so that subscribeToUser creates a new user subscription only when there is none or the
     * old one has been unsubscribed.
     */
    private var userSubscription: Subscription? = null
    /**
     * Holds the model built last. The next createViewModel call compares against it to set
     * batteryImageResourceChanged.
     */
    private var lastViewModel: BatteryChargingViewV3Model? = null
    /**
     * Replaced on every user emission in subscribeToUser. Nearly every value in the view model is
     * derived from it, and the nested check classes read it through the presenter reference. It is
     * null until the first user arrives.
     */
    internal var vehicle: CompositeVehicle? = null
    /**
     * Together with the two flags and linkoutUrl below, this starts out off or empty and changes
     * only in onFeaturesLoaded. Until that runs, createViewModel treats max SoC, instant charging
     * and the day/night tariff as not enabled.
     */
    private var maxSocConfigEnabled = false
    private var instantChargeProgramEnabled = false
    private var dayNightTariffEnabled = false
    private var linkoutUrl = ""

    /**
     * Maps the vehicle's charging error to a message only when the attribute exists, has a value
     * and is valid. Any ChargingError other than the four handled ones, and every invalid or
     * missing case, gives an empty string.
     */
    private val chargingErrorMessage: String
        private get() {
            if (vehicle?.chargingErrorDetails != null
                && vehicle?.chargingErrorDetails!!.value != null && vehicle?.chargingErrorDetails!!.isValid()
            ) {
                when (vehicle?.chargingErrorDetails!!.value) {
                    DynamicVehicleData.ChargingError.STATION_ERROR -> return AppResources.getString(R.string.charging_error_message_charging_station_error)
                    DynamicVehicleData.ChargingError.CHANGE_WAY_OF_CHARGING -> return AppResources.getString(R.string.charging_error_message_change_way_of_charging)
                    DynamicVehicleData.ChargingError.CABLE_UNLOCKING_NOT_POSSIBLE -> return AppResources.getString(
                        R.string.charging_error_message_charging_error_cable_unlocking_not_possible
                    )
                    DynamicVehicleData.ChargingError.WAY_OF_CHARGING_TEMPORARILY_NOT_AVAILABLE -> return AppResources.getString(
                        R.string.charging_error_message_way_of_charging_temporarly_not_available
                    )
                    else -> {}
                }
            }
            return ""
        }

    /**
     * Turns minutes since midnight into milliseconds for TimeUtil.formatTime. For example, 450
     * minutes becomes 27,000,000 ms. A null input gives an empty string instead of a formatted
     * time.
     */
    private fun formatMinutesOfDay(minutes: Int?): String {
        return if (minutes == null) {
            ""
        } else TimeUtil.formatTime(
            TimeUnit.MILLISECONDS.convert(
                minutes.toLong(),
                TimeUnit.MINUTES
            ), true, true
        )
    }

    override fun onInitialize() {
        OscarApplication.getInstance().oscarComponent.inject(this)
    }

    /**
     * Switches off notifications from the max battery and instant charge pollers while this
     * presenter is active, and stop switches them back on. When observeCompositeUser returns null,
     * the method only logs and leaves both pollers unchanged. The departure pollers are never
     * touched here.
     */
    private fun disablePollers() {
        if (compositeDataStore.observeCompositeUser() == null) {
            Logger.error("compositeDataStore or getMostRecentUserIfNotNull() is null!")
            return
        }
        maxBatteryPoller.setNotificationsEnabled(false)
        instantChargePoller.setNotificationsEnabled(false)
    }

    /**
     * Order: the user subscription first, so vehicle can fill in; then the feature and
     * configuration load, which pushes its own model; then stale-data monitoring.
     */
    fun refresh() {
        subscribeToUser()
        loadFeatureStatusAndConfiguration()
        monitorStaleData()
    }

    /**
     * Undoes the effects of init and refresh. It turns poller notifications back on, clears
     * subscriptions through onStop and again directly, and stops the stale-data monitor.
     */
    fun stop() {
        maxBatteryPoller.setNotificationsEnabled(true)
        instantChargePoller.setNotificationsEnabled(true)
        onStop()
        clearStaleData()
        clearSubscriptions()
    }

    /**
     * Guarding on userSubscription keeps repeated refresh calls from stacking user subscriptions
     * while one is still live.
     */
    fun subscribeToUser() {
        if (userSubscription == null || userSubscription!!.isUnsubscribed) {
            val snapShotUser = compositeDataStore.observeCompositeUser()
            // Merges the observed user stream with a fresh load. Each emitted user, from either
            // source, replaces vehicle and rebuilds the model on the main scheduler. An error from
            // either source ends the merged stream and goes to the network failure toast handler.
            userSubscription = Observable.merge(
                snapShotUser,
                compositeDataStore.loadCompositeUser()
            )
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ compositeUser: CompositeUser ->
                    vehicle = compositeUser.selectedVehicle
                    if (view != null) {
                        view!!.onViewModelUpdated(createViewModel())
                    }
                }
                ) { t: Throwable? -> networkFailureToastHandler.call(t) }
            addSubscription(userSubscription)
        }
    }

    /**
     * Loads feature enablements, configuration and static vehicle data for the current VIN in
     * parallel and applies them together. A failure only logs, so the feature flags keep their
     * earlier values.
     */
    private fun loadFeatureStatusAndConfiguration() {
        // first() limits the enablement stream to one emission, so it can pair once with the other
        // two sources.
        val snapshotEnablements = gatewayRepository.loadFeatureEnablements(appPreferences.currentVehicleVin).first()
        val configurationRepository = retrofitClientFactory.configurationRepository
        val configurationSnapshotObservable = configurationRepository.getConfiguration(appPreferences.currentVehicleVin)
        val staticVehicleDataObservable = gatewayRepository.loadStaticVehicleData(appPreferences.currentVehicleVin)
        // zip emits only after all three sources have emitted. toSingle then errors if nothing
        // arrives or if more than one triple arrives, and either error lands in the logging
        // handler.
        addSubscription(
            Observable.zip(
                snapshotEnablements,
                configurationSnapshotObservable,
                staticVehicleDataObservable
            ) { featureStatuses: List<FeatureEnablement>,
                configuration: Configuration?,
                staticVehicleData: StaticVehicleData? ->
                Triple(
                    featureStatuses,
                    configuration,
                    staticVehicleData
                )
            }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .toSingle()
                .subscribe({ triple ->
                    onFeaturesLoaded(
                        triple.first,
                        triple.second,
                        triple.third
                    )
                }
                ) { throwable: Throwable? ->
                    Logger.error(throwable)
                }
        )
    }

    /**
     * A feature counts as on only when its enablement is exactly Enablement.ACTIVATED. Any other
     * or missing enablement leaves the flag false.
     */
    private fun onFeaturesLoaded(
        featureStatuses: List<FeatureEnablement>,
        configuration: Configuration?,
        staticVehicleData: StaticVehicleData?
    ) {
        instantChargeProgramEnabled = FeatureStatusUtil.getEnablement(
            featureStatuses,
            Feature.FeatureName.INSTANT_CHARGE_PROGRAM.name
        ) === Enablement.ACTIVATED
        maxSocConfigEnabled = FeatureStatusUtil.getEnablement(
            featureStatuses,
            Feature.FeatureName.MAXSOC_CONFIGURATION.name
        ) === Enablement.ACTIVATED
        // The day/night tariff needs two things: static data that reports support, and an
        // activated toggle feature. If staticVehicleData is null, the flag is false.
        dayNightTariffEnabled = staticVehicleData?.supportsDayNightTariff == true && FeatureStatusUtil.getEnablement(
            featureStatuses,
            Feature.FeatureName.DAYNIGHT_TARIFF_LINKOUT_TOGGLE.name
        ) === Enablement.ACTIVATED
        // Derives the departure time settings URL from the configuration, which may be null. After
        // the flags change, a new model is pushed so that the view reflects them.
        linkoutUrl = linkoutUrlProvider.zevDepartureTimeSettingsUrl(configuration)
        view.onViewModelUpdated(createViewModel())
    }

    /**
     * Hands the view the command's error intent for the given code. The code is null when the send
     * itself failed and no response code exists.
     */
    private fun notifyCommandError(command: VehicleCommand, code: Int?) {
        if (view != null) {
            view!!.onIntentReceived(command.getErrorLeafIntent(context, code))
        }
    }

    /**
     * Gives the show-error-and-demand value only when the attribute exists and both its value and
     * status are non-null, with a status other than NOT_AVAILABLE. Every other case returns null,
     * and createViewModel treats null as "show neither error nor demand".
     */
    private fun findShowChargingErrorAndDemand(): ShowChargingErrorAndDemand? {
        return if (vehicle != null && vehicle?.showChargingErrorAndDemand != null) {
            val value = vehicle?.showChargingErrorAndDemand?.value
            val status = vehicle?.showChargingErrorAndDemand?.status
            if (value == null || status == null || status === VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE) {
                null
            } else value
        } else {
            null
        }
    }

    /**
     * The label passed to the stale-data monitor is a fixed string. clearStaleData stops the
     * monitor again.
     */
    private fun monitorStaleData() {
        staleDataMonitor.start("FuelBatteryActivity")
    }

    /**
     * Clears the subscriptions held by BasePresenter, including the user subscription. A later
     * subscribeToUser therefore finds it unsubscribed and subscribes again.
     */
    fun onStop() {
        super.clearSubscriptions()
    }

    private fun clearStaleData() {
        staleDataMonitor.stop()
    }

    /**
     * Sends a max SoC command for the current VIN. For example, newSoc 80 is sent as
     * MaxSocPostBody(80). A FAILED response shows the error intent and stops there, and a thrown
     * error shows it with a null code.
     */
    fun startMaxBatteryCharging(newSoc: Int) {
        val command = MaxBatteryChargingCommand(MaxSocPostBody(newSoc), false)
        command.vin = appPreferences.currentVehicleVin
        addSubscription(
            commandManager.sendCommand(command)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ vehicleCommandResponse: VehicleCommandResponse ->
                    if (vehicleCommandResponse.status === VehicleCommandResponseStatus.FAILED) {
                        notifyCommandError(command, vehicleCommandResponse.errorCode)
                        return@subscribe
                    }
                    // The command was accepted. This model forces isMaxSocUpdating to true, so the
                    // applying state shows before the poller's state is visible to
                    // createViewModel.
                    if (view != null) {
                        val newViewModel = createViewModel()
                        newViewModel.isMaxSocUpdating = true
                        view!!.onViewModelUpdated(newViewModel)
                    }
                    // From now on, any polling response that carries a response but is not a
                    // success shows this command's error intent. The subscription is added
                    // alongside the presenter's others.
                    addSubscription(commandManager.pollingResponses.subscribe { pollingResponse: PollingResponse ->
                        if (pollingResponse.response != null && !pollingResponse.isSuccess) {
                            notifyCommandError(command, pollingResponse.response?.errorCode)
                        }
                    })
                }
                ) { throwable: Throwable? -> notifyCommandError(command, null) }
        )
    }

    /**
     * true selects INSTANT_CHARGE_PROGRAM and false selects DEFAULT_CHARGE_PROGRAM. Failure
     * handling is the same as in startMaxBatteryCharging.
     */
    fun setInstantCharging(enabled: Boolean) {
        val instantChargeMode: InstantChargeMode =
            if (enabled) InstantChargeMode.INSTANT_CHARGE_PROGRAM else InstantChargeMode.DEFAULT_CHARGE_PROGRAM
        val command = InstantChargingCommand(InstantChargePostBody(instantChargeMode))
        command.vin = appPreferences.currentVehicleVin
        addSubscription(
            commandManager.sendCommand(command)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ vehicleCommandResponse: VehicleCommandResponse ->
                    if (vehicleCommandResponse.status === VehicleCommandResponseStatus.FAILED) {
                        notifyCommandError(command, vehicleCommandResponse.errorCode)
                        return@subscribe
                    }
                    // Forces isInstantChargeUpdating to true in the pushed model right after the
                    // command is accepted.
                    if (view != null) {
                        val newViewModel = createViewModel()
                        newViewModel.isInstantChargeUpdating = true
                        view!!.onViewModelUpdated(newViewModel)
                    }
                    // Unlike the polling subscription in startMaxBatteryCharging, this one is
                    // subscribed on ioScheduler and observed on mainScheduler, so error intents
                    // reach the view on the main scheduler.
                    addSubscription(
                        commandManager.pollingResponses
                            .subscribeOn(ioScheduler)
                            .observeOn(mainScheduler)
                            .subscribe { pollingResponse: PollingResponse ->
                                if (pollingResponse.response != null && !pollingResponse.isSuccess) {
                                    notifyCommandError(command, pollingResponse.response?.errorCode)
                                }
                            })
                }
                ) { throwable: Throwable? -> notifyCommandError(command, null) }
        )
    }

    /**
     * Is false when the vehicle, its current SoC or its drive-on SoC is missing. For example, SoC
     * 40 with drive-on SoC 60 gives true.
     */
    private val isSocBelowEvRangeAssist: Boolean
        get() {
            val compositeVehicle =
                vehicle ?: return false
            val currentSoc =
                compositeVehicle.stateOfChargePercent?.value ?: return false
            val evRangeAssist =
                compositeVehicle.evRangeAssistDriveOnSoc?.value ?: return false
            return currentSoc < evRangeAssist
        }
    /**
     * Is also false when any value is missing. So when data is missing, both this and
     * isSocBelowEvRangeAssist are false, and the end-of-charge container falls through to its
     * charging-status branches. SoC 60 with drive-on SoC 60 gives true.
     */
    private val isSocAtOrAboveEvRangeAssist: Boolean
        get() {
            val compositeVehicle =
                vehicle ?: return false
            val currentSoc =
                compositeVehicle.stateOfChargePercent?.value ?: return false
            val evRangeAssist =
                compositeVehicle.evRangeAssistDriveOnSoc?.value ?: return false
            return currentSoc >= evRangeAssist
        }

    /**
     * Formats the departure time attribute as minutes of day, or returns an empty string when it
     * has no value.
     */
    private fun formatDepartureTime(): String {
        return if (vehicle?.departuretime?.value != null) {
            formatMinutesOfDay(
                vehicle?.departuretime?.value
            )
        } else ""
    }

    /**
     * Departure time counts as updating while either the once poller or the weekly poller holds a
     * feature state for the vehicle's VIN.
     */
    private fun hasScheduledDeparture(): Boolean {
        return hasOnceDeparture() || hasWeeklyDeparture()
    }

    private fun hasOnceDeparture(): Boolean {
        return vehicle != null && departureTimeOncePoller.getFeatureState(
            vehicle?.vin
        ) != null
    }

    private fun hasWeeklyDeparture(): Boolean {
        return vehicle != null && departureTimeWeeklyPoller.getFeatureState(
            vehicle?.vin
        ) != null
    }

    /**
     * Builds the full view model from vehicle, the feature flags and the pollers. It also stores
     * the result in lastViewModel, so every call, including those made after commands, moves the
     * baseline for batteryImageResourceChanged.
     */
    private fun createViewModel(): BatteryChargingViewV3Model {
        val maxSocUpdatePending = !(vehicle == null || maxBatteryPoller.getFeatureState(
            vehicle?.vin
        ) == null)
        // The departure profile is read raw, without a validity check, and only the charging
        // branches of the end-of-charge container use it.
        val departureProfile = vehicle?.departureProfileMMABE?.value
        // The label color is mint for VEHICLE_CHARGING or END_OF_CHARGE, mainRed for
        // CHARGE_FAILURE, and white otherwise or when the status is missing or invalid.
        var colorForBatteryState = AppResources.getColor(R.color.white)
        val electricChargingStatus =
            vehicle?.electricChargingStatus
        val isChargingStatusValid = (vehicle != null
                && electricChargingStatus != null && electricChargingStatus.isAttributeAndValueNotNullAndValid())
        if (isChargingStatusValid) {
            colorForBatteryState = when (vehicle?.electricChargingStatus!!.value) {
                ElectricChargingStatus.VEHICLE_CHARGING, ElectricChargingStatus.END_OF_CHARGE -> AppResources.getColor(
                    R.color.mint
                )
                ElectricChargingStatus.CHARGE_FAILURE -> AppResources.getColor(R.color.mainRed)
                else -> AppResources.getColor(R.color.white)
            }
        }
        // The status label is chosen from the raw value when there is no vehicle, no status
        // attribute, or a valid one. Only an existing but invalid attribute goes straight to the
        // no-data text. A null value also ends in the else branch of the when.
        val electricChargingStatusText: String =
            if (vehicle == null || electricChargingStatus == null
                || electricChargingStatus.isAttributeAndValueNotNullAndValid()
            ) {
                when (vehicle?.electricChargingStatus?.value) {
                    ElectricChargingStatus.VEHICLE_CHARGING -> AppResources.getString(R.string.VehicleStatus_Battery_Vehicle_Charging)
                    ElectricChargingStatus.END_OF_CHARGE -> AppResources.getString(R.string.VehicleStatus_Battery_End_Of_Charge)
                    ElectricChargingStatus.CHARGE_BREAK -> AppResources.getString(R.string.VehicleStatus_Battery_Charge_Break)
                    ElectricChargingStatus.CHARGE_CABLE_UNPLUGGED -> AppResources.getString(R.string.VehicleStatus_Battery_Charge_Cable_Unplugged)
                    ElectricChargingStatus.CHARGE_FAILURE -> AppResources.getString(R.string.VehicleStatus_Battery_Charge_Failure)
                    else -> AppResources.getString(R.string.Global_NoData)
                }
            } else {
                AppResources.getString(R.string.Global_NoData)
            }
        // An invalid or missing max SoC becomes 0. That 0 then disables the max SoC slider through
        // isMaxSocEnabled.
        val maxSoc = vehicle?.maxSoc?.returnValueIfValidAndNotNull() ?: 0
        // Max SoC is editable only if the feature is activated, the vehicle is present, maxSoc is
        // non-zero and valid, and charging has not failed.
        val isMaxSocEnabled =
            maxSocConfigEnabled && vehicle.let {
                it != null && maxSoc != 0 && it.electricChargingStatus?.value != ElectricChargingStatus.CHARGE_FAILURE && it.maxSoc.isValid()
            }
        // Uses only a valid status value. With no vehicle, no attribute or an invalid value, the
        // battery shows as CHARGE_CABLE_UNPLUGGED.
        val batteryStatus: BatteryStatus = if (vehicle != null
            && vehicle?.electricChargingStatus != null && vehicle?.electricChargingStatus?.returnValueIfValidAndNotNull() != null
        ) {
            // This when has no else, so it must name every ElectricChargingStatus constant. A new
            // constant makes it fail to compile until it is mapped here.
            when (vehicle?.electricChargingStatus?.returnValueIfValidAndNotNull()!!) {
                ElectricChargingStatus.VEHICLE_CHARGING -> BatteryStatus.VEHICLE_CHARGING
                ElectricChargingStatus.END_OF_CHARGE -> BatteryStatus.END_OF_CHARGE
                ElectricChargingStatus.CHARGE_BREAK -> BatteryStatus.CHARGE_BREAK
                ElectricChargingStatus.CHARGE_CABLE_UNPLUGGED -> BatteryStatus.CHARGE_CABLE_UNPLUGGED
                ElectricChargingStatus.CHARGE_FAILURE -> BatteryStatus.CHARGE_FAILURE
            }
        } else {
            BatteryStatus.CHARGE_CABLE_UNPLUGGED
        }
        // Formats the drive-on timestamp only when the attribute is valid and non-null. Otherwise,
        // and if the let yields null, it shows the no-data text.
        val evRangeAssistDriveOnTime: String =
            if (vehicle != null && vehicle?.evRangeAssistDriveOnTime != null && vehicle?.evRangeAssistDriveOnTime!!.isValidAndNotNull()) vehicle?.evRangeAssistDriveOnTime
                ?.let { TimeUtil.formatDateTimestamp(it.value) } ?: AppResources.getString(R.string.Global_NoData) else AppResources.getString(R.string.Global_NoData)
        // Holds the drive-on SoC as a bare number string, such as "60". The end-of-charge
        // container appends " %" later.
        val evRangeAssistDriveOnSoc =
            if (vehicle != null && vehicle?.evRangeAssistDriveOnSoc != null && vehicle?.evRangeAssistDriveOnSoc!!.isValidAndNotNull()) vehicle?.evRangeAssistDriveOnSoc?.value.toString() else AppResources.getString(R.string.Global_NoData)

        // A present weekday value becomes its short name through TimeUtil. Otherwise it is an
        // empty string, and VALUE_WITH_DAY departure text then begins with a space.
        val departureTimeWeekday =
            if (vehicle?.departureTimeWeekday?.value != null)
                vehicle?.departureTimeWeekday!!.value?.let {
                    TimeUtil.shortWeekdayName(
                        it
                    )
                } else ""

        // Converts the max range into the user's distance unit before formatting. An invalid or
        // missing range shows the no-data text.
        val maxRange =
            if (vehicle != null && vehicle?.maxRange != null && vehicle?.maxRange!!.isValid()) {
                measurementProvider.formatDistance(
                    ValueWithDistance.convert(
                        vehicle?.maxRange,
                        unitProvider.distanceUnit
                    ), false
                )
            } else {
                AppResources.getString(R.string.Global_NoData)
            }

        // Applies the same conversion and fallback to electric range. Only
        // stateOfChargeAndMaxRange uses this value.
        val electricRange =
            if (vehicle != null && vehicle?.electricRange != null && vehicle?.electricRange!!.isValid()) {
                measurementProvider.formatDistance(
                    ValueWithDistance.convert(
                        vehicle?.electricRange,
                        unitProvider.distanceUnit
                    ), false
                )
            } else {
                AppResources.getString(R.string.Global_NoData)
            }

        // Below 10 kW, power keeps one decimal in the default locale, so 7.36 gives "7.4 kW". From
        // 10 upward it is rounded to a whole number, so 11.6 gives "12 kW". This branch checks
        // only for a value and does not check validity.
        val batteryChargingPower =
            if (vehicle != null && vehicle?.batteryChargingPower?.value != null) {
                (if (vehicle?.batteryChargingPower!!.value!! < 10.0f) String.format(
                    Locale.getDefault(), "%.1f",
                    vehicle!!
                        .batteryChargingPower!!.value
                ) else java.lang.Float.valueOf(
                    (vehicle?.batteryChargingPower!!
                        .value!!.roundToInt()).toFloat()
                ).roundToInt().toString()) + " " + AppResources.getString(R.string.Units_Abbreviation_kW)
            } else {
                AppResources.getString(R.string.Global_NoData)
            }
        // The numeric percent falls back to 0 for the battery gauge, while
        // electricChargePercentText below falls back to the no-data text.
        val electricChargePercent = vehicle?.electricChargePercent?.returnValueIfValidAndNotNull() ?: 0
        // Gives the target SoC at departure as a number string, or the no-data text. It is used in
        // the charging branch of the end-of-charge container.
        val departureTimeSoc =
            if (vehicle != null && vehicle?.departureTimeSoc != null && vehicle?.departureTimeSoc!!.isValidAndNotNull()) vehicle?.departureTimeSoc
                ?.value.toString() else AppResources.getString(R.string.Global_NoData)
        // True only when the vehicle asks to show only the error and that error is STATION_ERROR.
        // It switches the station icon to its warning variant and the battery image to the plain
        // unplugged drawable.
        val showOnlyStationError =
            findShowChargingErrorAndDemand() === ShowChargingErrorAndDemand.SHOW_ONLY_ERROR && vehicle?.chargingErrorDetails
                ?.value == ChargingError.STATION_ERROR
        // Any non-null show-error-and-demand value wins over the charging status. Apart from the
        // station-only case, it shows the composed error drawable even when only demand is to be
        // shown.
        val horizontalDrawable : Drawable = if (findShowChargingErrorAndDemand() != null) {
            if (showOnlyStationError) {
                AppResources.getAppDrawable(R.drawable.state_charge_cable_unplugged_horizontal)
            } else {
                val vehicleStateDrawable =
                    AppResources.getAppDrawable(R.drawable.state_vehicle_charging_error_horizontal)
                val vehicleBatteryDrawable =
                    AppResources.getAppDrawable(R.drawable.ic_battery_leafpage_battery_error_all)
                val vehicleBatteryOutlineDrawable =
                    AppResources.getAppDrawable(R.drawable.ic_battery_leafpage_battery_error_outline)
                CutoutDrawable(
                    vehicleStateDrawable, vehicleBatteryDrawable, vehicleBatteryOutlineDrawable,
                    true
                )
            }
        } else {
            // With no error or demand to show, the drawable follows the raw charging status.
            // CutoutDrawable combines a vehicle-state image with a battery fill and outline.
            when (vehicle?.electricChargingStatus?.value) {
                ElectricChargingStatus.VEHICLE_CHARGING -> {
                    val vehicleStateDrawable =
                        AppResources.getAppDrawable(R.drawable.state_vehicle_charging_horizontal)
                    val vehicleBatteryDrawable =
                        AppResources.getAppDrawable(R.drawable.ic_battery_leafpage_battery_lightning_charging_all)
                    val vehicleBatteryOutlineDrawable =
                        AppResources.getAppDrawable(R.drawable.ic_battery_leafpage_battery_lightning_charging_outline)
                    CutoutDrawable(
                        vehicleStateDrawable,
                        vehicleBatteryDrawable,
                        vehicleBatteryOutlineDrawable,
                        true
                    )
                }
                ElectricChargingStatus.CHARGE_BREAK -> {
                    val vehicleStateDrawable =
                        AppResources.getAppDrawable(R.drawable.state_charge_cable_unplugged_horizontal)
                    val vehicleBatteryDrawable =
                        AppResources.getAppDrawable(R.drawable.ic_battery_leafpage_battery_break_all)
                    val vehicleBatteryOutlineDrawable =
                        AppResources.getAppDrawable(R.drawable.ic_battery_leafpage_battery_break_outline)
                    CutoutDrawable(
                        vehicleStateDrawable,
                        vehicleBatteryDrawable,
                        vehicleBatteryOutlineDrawable,
                        true
                    )
                }
                // An unplugged cable uses the plain state drawable with no battery cutout.
                // END_OF_CHARGE and a missing status fall to the default charging drawable.
                ElectricChargingStatus.CHARGE_CABLE_UNPLUGGED -> AppResources.getAppDrawable(R.drawable.state_charge_cable_unplugged_horizontal)
                ElectricChargingStatus.CHARGE_FAILURE -> {
                    val vehicleStateDrawable =
                        AppResources.getAppDrawable(R.drawable.state_vehicle_charging_error_horizontal)
                    val vehicleBatteryDrawable =
                        AppResources.getAppDrawable(R.drawable.ic_battery_leafpage_battery_error_all)
                    val vehicleBatteryOutlineDrawable =
                        AppResources.getAppDrawable(R.drawable.ic_battery_leafpage_battery_error_outline)
                    CutoutDrawable(
                        vehicleStateDrawable,
                        vehicleBatteryDrawable,
                        vehicleBatteryOutlineDrawable,
                        true
                    )
                }
                else -> AppResources.getAppDrawable(R.drawable.state_vehicle_charging_horizontal)
            }
        }
        // An invalid or missing lower limit becomes 0 for the slider.
        val maxSocLowerLimit =
            if (vehicle?.maxSocLowerLimit != null && vehicle?.maxSocLowerLimit!!.isValidAndNotNull()) {
                vehicle?.maxSocLowerLimit!!.value!!
            } else {
                0
            }
        // These lambdas are evaluated only where the model fields are filled, so each reads the
        // vehicle field at that moment.
        val isRangeAssistSocValid: () -> Boolean = {
            vehicle?.evRangeAssistDriveOnSoc?.isValidAndNotNull() == true
        }
        val isInstantCharging: () -> Boolean = {
            instantChargeProgramEnabled && vehicle?.electricChargingStatus?.value == ElectricChargingStatus.VEHICLE_CHARGING
        }
        val isInstantChargingOrSocValid: () -> Boolean = {
            isInstantCharging() || isRangeAssistSocValid()
        }
        // Battery status 2 marks a critical starter battery
        val starterBatteryCritical: () -> Boolean = {
            vehicle != null
                    && vehicle?.batteryStatus?.isValidAndNotNull() == true
                    && (vehicle?.batteryStatus?.value == 2)
        }
        // Instant charge shows as updating while the instant charge poller holds a feature state
        // for this VIN.
        val isInstantChargeUpdating: () -> Boolean = {
            vehicle != null && instantChargePoller.getFeatureState(vehicle?.vin) != null
        }
        // Gives the charge percent as text, such as "75", or the no-data text, for the
        // state-of-charge line.
        val electricChargePercentText =
            if (vehicle != null && vehicle?.electricChargePercent != null && vehicle?.electricChargePercent!!.isValidAndNotNull()) vehicle?.electricChargePercent
                ?.value.toString() else AppResources.getString(R.string.Global_NoData)

        // A weekly departure profile gets the next-departure title. Every other profile, and a
        // missing one, gets the plain departure time title.
        val getDepartureTitle: () -> String = {
            when (vehicle?.departureProfileMMABE?.value) {
                DepartureProfileMMABE.WEEKLY_DEPARTURE ->
                    AppResources.getString(R.string.VehicleStatus_Battery_Next_Departure_Time)
                else -> AppResources.getString(R.string.VehicleStatus_Battery_Departure_Time)
            }
        }

        // VALUE_WITH_DAY joins the weekday and time, for example a short weekday name, a space,
        // then the formatted time. UNKNOWN reuses an existing status-unknown string, and unlisted
        // or missing states give an empty string.
        val getDepartureText: () -> String = {
            when (vehicle?.departureTimeStateMMABE?.value) {
                DepartureTimeStateMMABE.VALUE_WITH_DAY -> "${departureTimeWeekday} ${formatDepartureTime()}"
                DepartureTimeStateMMABE.VALUE_WITHOUT_DAY -> formatDepartureTime()
                DepartureTimeStateMMABE.UNKNOWN -> AppResources.getString(R.string.TirePressure_Title_Substring_StatusUnknown)
                DepartureTimeStateMMABE.SETTING -> AppResources.getString(R.string.DepartureTime_Setting)
                else -> ""
            }
        }
        // SHOW_ERROR_AND_DEMAND makes both the error message and the demand message visible. Each
        // of the single modes shows only its own part.
        val isErrorVisible =
            findShowChargingErrorAndDemand() == DynamicVehicleData.ShowChargingErrorAndDemand.SHOW_ONLY_ERROR || findShowChargingErrorAndDemand() == DynamicVehicleData.ShowChargingErrorAndDemand.SHOW_ERROR_AND_DEMAND

        val isDemandVisible =
            findShowChargingErrorAndDemand() == DynamicVehicleData.ShowChargingErrorAndDemand.SHOW_ONLY_DEMAND || findShowChargingErrorAndDemand() == DynamicVehicleData.ShowChargingErrorAndDemand.SHOW_ERROR_AND_DEMAND

        // Requires VEHICLE_CHARGING and a valid power above 0. So a reported power of 0 hides the
        // power label and the arrows even while the vehicle is charging.
        val isChargingWithPower = {vehicle?.electricChargingStatus?.value == ElectricChargingStatus.VEHICLE_CHARGING && (vehicle?.batteryChargingPower?.isValidAndNotNull() == true && (vehicle?.batteryChargingPower!!.value!! > 0))}

        // Range assist comes first. With a VALID status and the SoC below the drive-on SoC, it
        // shows "continue journey" with false as the fourth argument. At or above that SoC, it
        // shows "journey can be continued" with true. In both cases the detail line is the
        // drive-on SoC, such as "60 %".
        val getEndOfChargeContainer: () -> EndOfChargeContainerData = {
            val noData = AppResources.getString(R.string.Global_NoData)
            if (vehicle?.evRangeAssistStatus?.value == DynamicVehicleData.EvRangeAssistStatus.VALID &&
                isSocBelowEvRangeAssist
            ) {
                EndOfChargeContainerData(
                    AppResources.getString(R.string.EQ_Optimized_Navigation_continue_journey_standalone),
                    evRangeAssistDriveOnTime,
                    true,
                    false,
                    evRangeAssistDriveOnSoc + " %"
                )
            } else if (vehicle?.evRangeAssistStatus?.value == DynamicVehicleData.EvRangeAssistStatus.VALID &&
                isSocAtOrAboveEvRangeAssist
            ) {
                EndOfChargeContainerData(
                    AppResources.getString(R.string.EQ_Optimized_Navigation_journey_can_be_continued),
                    evRangeAssistDriveOnTime,
                    true,
                    true,
                    evRangeAssistDriveOnSoc + " %"
                )
            } else {
                // Without a range-assist result, only VEHICLE_CHARGING and CHARGE_BREAK with a
                // known departure profile fill the container. For example, departureTimeSoc 80
                // gives "80 % | " followed by the formatted max range.
                if (vehicle?.electricChargingStatus?.value == ElectricChargingStatus.VEHICLE_CHARGING && departureProfile != null) {
                    when (departureProfile) {
                        DepartureProfileMMABE.NO_DEPARTURE ->
                            EndOfChargeContainerData(
                                AppResources.getString(R.string.VehicleStatus_Battery_End_Of_Charge),
                                formatMinutesOfDay(
                                    vehicle?.aggregatedEndOfChargeTime?.value
                                ),
                                true,
                                false,
                                "$departureTimeSoc %" + " | " +
                                        "$maxRange"
                            )
                        // With a scheduled departure, the end time is the fixed at-departure text
                        // rather than a clock time.
                        DepartureProfileMMABE.SINGLE_DEPARTURE, DepartureProfileMMABE.WEEKLY_DEPARTURE ->
                            EndOfChargeContainerData(
                                AppResources.getString(R.string.VehicleStatus_Battery_End_Of_Charge),
                                AppResources.getString(R.string.VehicleStatus_At_Departuretime),
                                true,
                                false,
                                "$departureTimeSoc %" + " | " +
                                        "$maxRange"
                            )
                        else -> EndOfChargeContainerData(
                            noData,
                            noData,
                            false,
                            false,
                            noData
                        )
                    }

                } else if (vehicle?.electricChargingStatus?.value == ElectricChargingStatus.CHARGE_BREAK && departureProfile != null) {

                    // During a charge break the detail line shows only the max range, without the
                    // target SoC.
                    when (departureProfile) {
                        DepartureProfileMMABE.NO_DEPARTURE ->
                            EndOfChargeContainerData(
                                AppResources.getString(R.string.VehicleStatus_Battery_End_Of_Charge),
                                formatMinutesOfDay(
                                    vehicle?.aggregatedEndOfChargeTime?.value
                                ),
                                true,
                                false,
                                maxRange
                            )

                        DepartureProfileMMABE.SINGLE_DEPARTURE, DepartureProfileMMABE.WEEKLY_DEPARTURE ->
                            EndOfChargeContainerData(
                                AppResources.getString(R.string.VehicleStatus_Battery_End_Of_Charge),
                                AppResources.getString(R.string.VehicleStatus_At_Departuretime),
                                true,
                                false,
                                maxRange
                            )

                        else -> EndOfChargeContainerData(
                            noData,
                            noData,
                            false,
                            false,
                            noData
                        )
                    }
                } else
                    EndOfChargeContainerData(
                        noData,
                        noData,
                        false,
                        false,
                        noData
                    )
            }
        }

        // Fields not set below keep the defaults that BatteryChargingViewV3Model starts with.
        val model = BatteryChargingViewV3Model()

        model.electricChargingStatus = vehicle?.electricChargingStatus?.value
        model.batteryChargingLabel = electricChargingStatusText
        model.batteryChargingLabelColor = colorForBatteryState
        model.batteryChargingPowerWithoutLabel = batteryChargingPower
        // The day/night tariff URL comes straight from linkoutUrlProvider, not from the linkoutUrl
        // field.
        model.zevDayNightTariffSpaUrl = linkoutUrlProvider.buildZevDayNightUrl()
        model.chargingErrorMessage = chargingErrorMessage
        model.chargingErrorOnDemand = findShowChargingErrorAndDemand()
        model.stationError = showOnlyStationError
        val vin = vehicle?.vin
        // A null or empty VIN is stored as an empty string, so the model never holds a null VIN.
        model.vin = if (Strings.isNullOrEmpty(vin)) "" else vin!!
        model.isDepartureTimeUpdating = hasScheduledDeparture()
        model.batteryStatus = batteryStatus
        model.currentStatusPercent = electricChargePercent
        // The icons switch to their warning variants for the station-only error and for the
        // show-only-error mode respectively. The station icon itself is visible only in
        // show-only-error mode.
        model.chargingStationResource = if (showOnlyStationError) R.drawable.ic_battery_leafpage_charging_station_warning else R.drawable.ic_battery_leafpage_charging_station
        model.chargingArrowsResource = if (findShowChargingErrorAndDemand() === ShowChargingErrorAndDemand.SHOW_ONLY_ERROR) R.drawable.ic_battery_leafpage_arrows_warning else R.drawable.ic_battery_leafpage_arrows
        model.chargingArrowVisible =
            findShowChargingErrorAndDemand() === ShowChargingErrorAndDemand.SHOW_ONLY_ERROR || isChargingWithPower()
        model.chargingStationVisible = findShowChargingErrorAndDemand() === ShowChargingErrorAndDemand.SHOW_ONLY_ERROR
        model.chargingErrorMessageVisible = isErrorVisible
        model.chargingErrorDemandMessageVisible = isDemandVisible
        model.isDemandIconVisible = isDemandVisible
        model.chargingPowerLabelVisible = isChargingWithPower()
        model.batteryImageResource = horizontalDrawable
        model.maxSocLowerLimit = maxSocLowerLimit
        model.maxSocV3 = maxSoc
        // The views are dimmed to 0.4 whenever range assist SoC is valid, instant charging is on,
        // or the starter battery is critical. They are fully opaque only when none of these holds.
        model.alphaForViews = if (!isRangeAssistSocValid() && !isInstantCharging() && !starterBatteryCritical()) 1.0f else 0.4f
        // The instant charge control dims for a valid range assist SoC or a critical starter
        // battery, but not for instant charging itself.
        model.alphaForInstantCharging = if (isRangeAssistSocValid() || starterBatteryCritical()) 0.4f else 1.0f
        model.eqOptimisedNavigationActive = isRangeAssistSocValid()
        model.instantChargingActive = isInstantCharging()
        // The switch state comes from the range assist status reporting INSTANTCHARGING, which is
        // separate from instantChargingActive, a value derived from the charging status.
        model.instantChargeSwitchOn = InstantChargingStatusCheck(this)()
        model.starterBatteryCritical = starterBatteryCritical()
        model.instantChargeProgramEnabled = instantChargeProgramEnabled
        model.isInstantChargingOrSocValid = isInstantChargingOrSocValid()
        model.isInstantChargeUpdating = isInstantChargeUpdating()
        model.departureTimeTitleText = getDepartureTitle()
        model.departureTimeLinkoutText = getDepartureText()
        model.endOfChargeContainerData = getEndOfChargeContainer()
        model.stateOfChargeAndMaxRange = "$electricChargePercentText %" + " | " + electricRange
        // Reads the model's own warningAnimationBlinking, which this method never sets, so the
        // value is whatever the model starts with.
        val shouldShowMaxSocValue =
            isMaxSocEnabled && !model.warningAnimationBlinking
        model.maxSocSliderVisible = shouldShowMaxSocValue
        // maxSocUpdatePending is true while maxBatteryPoller holds a feature state for this VIN.
        // The applying indicator needs that state as well as an enabled max SoC, so it stays on
        // across refreshes until the poller clears the state.
        val showApplying = (isMaxSocEnabled && maxSocUpdatePending)
        model.isMaxSocUpdating = showApplying
        // For example, maxSoc 80 gives the capitalized "max" string followed by " 80 %".
        model.maxSocValue = "${AppResources.getString(R.string.Ev_Emsp_General_Max).capitalize()} $maxSoc %"
        model.dayNightTariffVisible = dayNightTariffEnabled
        // On the first call there is no earlier model, so batteryImageResourceChanged keeps its
        // default. Later calls set it when the station-only error, the battery status or the
        // error-and-demand mode differs from the previous model.
        lastViewModel?.let {
            model.batteryImageResourceChanged = (
                (it.stationError != model.stationError)
                        || (it.batteryStatus != model.batteryStatus)
                        || (it.chargingErrorOnDemand != model.chargingErrorOnDemand)
            )
        }
        // Stored after the comparison, so the next call compares against this model.
        lastViewModel = model

        return model
    }

    /**
     * Runs after the property initializers. The casts assume commandManager returns the requested
     * poller type, and a different type throws ClassCastException. The final step turns off the
     * notifications that stop turns back on.
     */
    init {
        maxBatteryPoller =
            commandManager.getPoller(MaxBatteryCommandStatePoller::class.java) as MaxBatteryCommandStatePoller
        instantChargePoller =
            commandManager.getPoller(InstantChargeCommandStatePoller::class.java) as InstantChargeCommandStatePoller
        departureTimeOncePoller =
            commandManager.getPoller(DepartureTimeOnceCommandStatePoller::class.java) as DepartureTimeOnceCommandStatePoller
        departureTimeWeeklyPoller =
            commandManager.getPoller(DepartureTimeWeeklyCommandStatePoller::class.java) as DepartureTimeWeeklyCommandStatePoller
        disablePollers()
    }

    companion object

    /**
     * Is true only when the range assist status attribute is valid and non-null and its value is
     * DRIVE_ON_SOC_VALID or VALID. A missing vehicle or attribute gives false through the elvis
     * operator.
     */
    private class RangeAssistValidCheck(private val presenter: BatteryChargingV3Presenter) : () -> Boolean {

        override fun invoke(): Boolean {
            return presenter.vehicle?.evRangeAssistStatus?.isValidAndNotNull()?.let { isValidAndNotNull ->
                if (isValidAndNotNull) {
                    presenter.vehicle?.evRangeAssistStatus?.value == EvRangeAssistStatus.DRIVE_ON_SOC_VALID
                        ||
                        presenter.vehicle?.evRangeAssistStatus?.value == EvRangeAssistStatus.VALID
                } else {
                    false
                }
            } ?: false
        }
    }

    /**
     * createViewModel calls this for instantChargeSwitchOn. It is true only for a valid range
     * assist status with the value INSTANTCHARGING, and false for anything missing or invalid.
     */
    private class InstantChargingStatusCheck(private val presenter: BatteryChargingV3Presenter) : () -> Boolean {

        override fun invoke(): Boolean {
            return presenter.vehicle?.evRangeAssistStatus?.isValidAndNotNull()?.let { isValidAndNotNull ->
                if (isValidAndNotNull) {
                    presenter.vehicle?.evRangeAssistStatus?.value == EvRangeAssistStatus.INSTANTCHARGING
                } else {
                    false
                }
            } ?: false
        }
    }

    /**
     * Combines two checks and is true when either is. Because of ||, rangeAssistSocValid is not
     * evaluated when instantCharging already returns true.
     */
    private class InstantChargingOrRangeAssistSocValidCheck(private val instantCharging: () -> Boolean,
                                                            private val rangeAssistSocValid: () -> Boolean) : () -> Boolean {

        override fun invoke(): Boolean {
            return instantCharging() || rangeAssistSocValid()
        }
    }

    /**
     * Packs the three loaded values into a Triple. Unlike the inline zip function in
     * loadFeatureStatusAndConfiguration, its parameter types do not allow a null configuration or
     * null static data.
     */
    private object FeatureStatusTripleZipper :
        Func3<List<FeatureEnablement>, Configuration, StaticVehicleData, Triple<List<FeatureEnablement>, Configuration, StaticVehicleData>> {

        override fun call(statusResponse: List<FeatureEnablement>,
                          configuration: Configuration,
                          staticData: StaticVehicleData): Triple<List<FeatureEnablement>, Configuration, StaticVehicleData> {
            return Triple(statusResponse, configuration, staticData)
        }
    }

    /**
     * Logs a feature status load failure with a fixed message and the throwable.
     */
    private object FeatureStatusLoadErrorLogger : Action1<Throwable> {

        override fun call(throwable: Throwable) {
            Logger.error("Failed to check the feature status", throwable)
        }
    }
}

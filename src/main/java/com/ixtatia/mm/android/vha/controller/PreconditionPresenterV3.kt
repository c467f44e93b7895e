/*
 * Drives the remote preconditioning card of a vehicle screen: it turns a CompositeVehicle into a
 * PreconditionCommandViewModelV3 and sends precondition start/stop and precondition-at-departure
 * enable/disable commands. createViewModel takes each vehicle update, and the bind methods fill in
 * the status text, departure and temperature fields. Per-VIN pollers decide whether a command is
 * still pending, which holds the stored vehicle snapshot and shows spinning values. Command
 * answers and polling results arrive on mainScheduler and go to the view through
 * IRemotePreconditionListener. Injection in onInitialize must come before the init block, start
 * subscribes to polling, stop turns notifications off, and release drops the remaining
 * subscriptions.
 */
package com.ixtatia.mm.android.vha.controller

import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.RetrofitClientFactory
import com.ixtatia.mm.android.common.data.units.TemperatureUnit
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithTemperature
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute
import com.ixtatia.mm.android.features.FeatureStatusRepository
import com.ixtatia.mm.android.features.json.Feature
import com.ixtatia.mm.android.repositories.bff.model.Enablement
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData
import com.ixtatia.mm.android.status.charging.presenter.EvUtils
import com.ixtatia.mm.android.status.units.UnitProvider
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.util.DateFormatUtils
import com.ixtatia.mm.android.util.FeatureStatusUtil
import com.ixtatia.mm.android.util.Strings
import com.ixtatia.mm.android.util.TimeUtil
import com.ixtatia.mm.android.vehicle.CompositeVehicle
import com.ixtatia.mm.android.vehicle.CompositeVehicle.FeatureState
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.DepartureProfileMMABE
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.DepartureTimeStateMMABE
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.ElectricChargingStatus
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.EvRangeAssistStatus
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.IgnitionState
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.PreconditionV2State
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.TemperaturePointsState
import com.ixtatia.mm.android.vha.command.SecureVehicleCommandService
import com.ixtatia.mm.android.vha.controller.IPreconditionListenerContractV3.IRemotePreconditionListener
import com.ixtatia.mm.android.vha.controller.IPreconditionListenerContractV3.IRemotePreconditionPresenter
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract.ICommandManager
import com.ixtatia.mm.android.vha.data.PreconditionCommandViewModelV3
import com.ixtatia.mm.android.vha.data.PreconditionCommandViewModelV3.CommandInformationType
import com.ixtatia.mm.android.vha.data.PreconditionCommandViewModelV3.DepartureMessageType
import com.ixtatia.mm.android.vha.data.PreconditionCommandViewModelV3.DepartureTitleType
import com.ixtatia.mm.android.vha.data.PreconditionCommandViewModelV3.DepartureValueType
import com.ixtatia.mm.android.vha.data.PreconditionCommandViewModelV3.TemperatureValueType
import com.ixtatia.mm.android.vha.data.VehicleCommandResponseStatus
import com.ixtatia.mm.android.vha.data.command.BaseVehicleCommand
import com.ixtatia.mm.android.vha.data.command.PreconditionAtDepartureDisableCommand
import com.ixtatia.mm.android.vha.data.command.PreconditionAtDepartureEnableCommand
import com.ixtatia.mm.android.vha.data.command.PreconditionStartCommand
import com.ixtatia.mm.android.vha.data.command.PreconditionStopCommand
import com.ixtatia.mm.android.vha.data.json.PrecondAtDepaturePostBody
import com.ixtatia.mm.android.vha.data.json.PrecondPostBody
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse
import com.ixtatia.mm.android.vha.polling.DepartureTimeOnceCommandStatePoller
import com.ixtatia.mm.android.vha.polling.DepartureTimeWeeklyCommandStatePoller
import com.ixtatia.mm.android.vha.polling.PollingResponse
import com.ixtatia.mm.android.vha.polling.PrecondAtDepartureCommandStatePoller
import com.ixtatia.mm.android.vha.polling.PreconditionCommandStatePoller
import com.ixtatia.mm.android.vha.polling.TemperatureCommandStatePoller
import java.text.ParseException
import java.util.Calendar
import javax.inject.Inject
import org.pmw.tinylog.Logger
import rx.Observable
import rx.Subscription

/**
 * The vin argument only replaces the stored current VIN when it is usable. Every later lookup
 * reads preferences.currentVehicleVin, not this parameter.
 */
class PreconditionPresenterV3(remoteCommandListener: IRemoteCommandContract.IRemoteCommandListener, vin: String) : RemoteCommandPresenter(remoteCommandListener), IRemotePreconditionPresenter {
    /**
     * The injected fields are filled by inject(this) in onInitialize. The init block reads
     * commandManager and retrofitClientFactory, so injection has to finish before init runs,
     * because reading an unset lateinit property throws.
     */
    @Inject
    lateinit var commandManager : ICommandManager
    @Inject
    lateinit var vehicleCommandService: SecureVehicleCommandService

    @Inject
    lateinit var featureStatusRepository : FeatureStatusRepository;
    @Inject
    lateinit var retrofitClientFactory: RetrofitClientFactory;
    @Inject
    lateinit var unitProvider: UnitProvider;

    /**
     * Each poller keeps a feature state per VIN, and a non-null state for the current vehicle's
     * VIN is how this class decides that a command of that kind is still pending.
     */
    private val preconditionPoller: PreconditionCommandStatePoller
    private val departureTimeOnceStatePoller: DepartureTimeOnceCommandStatePoller
    private val departureTimeWeeklyStatePoller: DepartureTimeWeeklyCommandStatePoller
    private val temperatureStatePoller: TemperatureCommandStatePoller
    private val precondAtDeparturePoller: PrecondAtDepartureCommandStatePoller

    /**
     * Holds the last vehicle accepted by createViewModel. It stays null until then, and every
     * pending or derived getter treats null as nothing pending or no data.
     */
    private var vehicle: CompositeVehicle? = null;
    /**
     * Set by notifyCommandFailed and cleared when sendStartOrStopCommand runs or createViewModel
     * accepts a new model. While it is true, the subtitle shows the failure text and
     * shouldUpdateModel keeps the old model unless precondState changes.
     */
    private var commandExecutionFailed: Boolean =false
    /**
     * Both URLs are filled asynchronously by fetchUrls. A model built before the configuration
     * arrives gets null URLs.
     */
    private var departureSettingsUrl: String ?=null
    private var temperatureSettingsUrl: String?=null
    /**
     * Only read when logging a failure on the command result stream.
     */
    private var currentCommandType: CurrentCommandType = CurrentCommandType.NONE
    private var pollingSubscription: Subscription?=null
    private var remoteCommandSubscription: Subscription?=null
    private var departureCommandSubscription: Subscription?=null
    /**
     * Enablement of the seat climate control feature. It stays null until loaded or when loading
     * fails, and while it is null bindTemperature leaves every temperature field untouched.
     */
    private var enablement: Enablement? = null

    init {
        // getPoller returns a general poller, and each `as` cast throws ClassCastException if the
        // manager hands back another type.
        preconditionPoller = commandManager.getPoller(PreconditionCommandStatePoller::class.java) as PreconditionCommandStatePoller
        departureTimeOnceStatePoller = commandManager.getPoller(DepartureTimeOnceCommandStatePoller::class.java) as DepartureTimeOnceCommandStatePoller
        departureTimeWeeklyStatePoller = commandManager.getPoller(DepartureTimeWeeklyCommandStatePoller::class.java) as DepartureTimeWeeklyCommandStatePoller
        temperatureStatePoller = commandManager.getPoller(TemperatureCommandStatePoller::class.java) as TemperatureCommandStatePoller
        precondAtDeparturePoller = commandManager.getPoller(PrecondAtDepartureCommandStatePoller::class.java) as PrecondAtDepartureCommandStatePoller
        // Only a VIN that is not blank or a null literal replaces the stored one; fetchUrls and
        // fetchFeatureStatus below read preferences.currentVehicleVin, so this must run first.
        if (!Strings.isBlankOrNullLiteral(vin)) {
            preferences.setCurrentVehicleVin(vin)
        }
        // Both calls start asynchronous loads and return at once, so the URL and enablement fields
        // are still null right after construction.
        fetchUrls()
        fetchFeatureStatus()
    }



    enum class CurrentCommandType {
        STOP, START, NONE
    }

    /**
     * Loads the enablements only once, since a stored enablement returns early. It loads on
     * ioScheduler and takes the result on mainScheduler, then calls onCommandStart so a new model
     * can be built with temperature data. On failure it only logs, and enablement stays null.
     */
    private fun fetchFeatureStatus() {
        if (this.enablement!=null)
            return;

        val vin = preferences.currentVehicleVin
        addSubscription(gatewayRepository.loadFeatureEnablements(vin)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ featureEnablements ->
                    this.enablement = FeatureStatusUtil.getEnablement(featureEnablements,Feature.FeatureName.TEMPERATURE_SEAT_CLIMATE_CONTROL.name);
                    onCommandStart()
                }) { throwable -> Logger.error(" Failed to check the feature status", throwable) })
    }

    /**
     * Does nothing while paused, so a failure marked by notifyCommandFailed is not undone by later
     * polling results.
     */
    private fun resetActiveState() {
        if (paused) {
            return
        }
        commandViewModel?.setViewActive(false)
    }

    /**
     * The view must implement IRemotePreconditionListener, because the cast throws otherwise.
     */
    private val remoteListener: IRemotePreconditionListener?
        get() = view as IRemotePreconditionListener

    /**
     * Yields null when the base viewModel is not a V3 model, and then every `?.` call on it below
     * is skipped.
     */
    private val commandViewModel: PreconditionCommandViewModelV3?
        get() = if (viewModel is PreconditionCommandViewModelV3) {
            viewModel as PreconditionCommandViewModelV3
        } else null

    /**
     * Editable only when precondAtDepartureActive is true and no departure command is pending; a
     * SET value additionally needs precondAtDeparture. For example precondAtDepartureActive=true,
     * precondAtDeparture=false gives false for SET but true for WITH_DAY.
     */
    private fun isDepartureEditable(precondAtDepartureActive: Boolean, precondAtDeparture: Boolean, type: DepartureValueType): Boolean {
        return precondAtDepartureActive && type != DepartureValueType.SPINNING && (precondAtDeparture || type != DepartureValueType.SET)
    }

    /**
     * Unsubscribes any previous result subscription so only one is live, then merges the service's
     * responses and errors into one stream. A Throwable item ends in notifyCommandFailed. A FAILED
     * response shows its error code. Any other response clears paused, so resetActiveState works
     * again. The returned subscription is kept here and also registered with the service by the
     * caller.
     */
    private fun subscribeToCommandResults(): Subscription {
        if (remoteCommandSubscription != null) {
            remoteCommandSubscription!!.unsubscribe()
        }
        val subscription = Observable.merge(vehicleCommandService.responses, vehicleCommandService.errors)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ o ->
                    if (o is Throwable) {
                        notifyCommandFailed()
                    } else if (o is VehicleCommandResponse) {
                        if (o.status == VehicleCommandResponseStatus.FAILED && remoteListener != null) {
                            remoteListener?.showCommandError(o.errorCode)
                        } else {
                            paused = false
                        }
                    }
                }) { throwable ->
                    Logger.error("error on remote engine command " + if (currentCommandType == CurrentCommandType.START) "start" else "stop")
                    notifyCommandFailed()
                }
        remoteCommandSubscription = subscription
        addSubscription(subscription)
        return subscription
    }

    /**
     * True only when a vehicle is known and the at-departure poller has a state for its VIN.
     */
    private val isPrecondAtDeparturePending: Boolean
        get() = if (vehicle == null) {
            false
        } else precondAtDeparturePoller.getFeatureState(vehicle!!.vin) != null

    /**
     * True only for a non-null profile other than NO_DEPARTURE.
     */
    private val isDepartureProfileSet: Boolean
        get() = if (vehicle?.departureProfileMMABE?.value == null) {
            false
        } else vehicle?.departureProfileMMABE?.value != DepartureProfileMMABE.NO_DEPARTURE

    /**
     * A pending once or weekly departure command forces SINGLE whatever the profile is, but only
     * when a profile value exists. For example, a WEEKLY_DEPARTURE profile with a weekly command
     * still pending gives SINGLE, and a null profile gives NONE even while a command is pending.
     */
    private fun getDepartureTitleType(): DepartureTitleType? {
        return if (vehicle?.departureProfileMMABE?.value == null) {
            DepartureTitleType.NONE
        } else if (isDepartureScheduled) {
            DepartureTitleType.SINGLE
        } else when (vehicle?.departureProfileMMABE?.value) {
            DepartureProfileMMABE.NO_DEPARTURE, DepartureProfileMMABE.SINGLE_DEPARTURE -> DepartureTitleType.SINGLE
            DepartureProfileMMABE.WEEKLY_DEPARTURE -> DepartureTitleType.WEEKLY
            else -> DepartureTitleType.NONE
        }
    }

    /**
     * A null time state gives UNKNOWN even while a command is pending. Otherwise a pending command
     * gives SPINNING, which isDepartureEditable always treats as not editable.
     */
    private fun getDepartureValueType(): DepartureValueType? {
        return if (vehicle?.departureTimeStateMMABE?.value == null) {
            DepartureValueType.UNKNOWN
        } else if (isDepartureScheduled) {
            DepartureValueType.SPINNING
        } else when (vehicle?.departureTimeStateMMABE?.value) {
            DepartureTimeStateMMABE.SETTING -> DepartureValueType.SET
            DepartureTimeStateMMABE.VALUE_WITH_DAY -> DepartureValueType.WITH_DAY
            DepartureTimeStateMMABE.VALUE_WITHOUT_DAY -> DepartureValueType.WITHOUT_DAY
            else -> DepartureValueType.UNKNOWN
        }
    }

    /**
     * The two departure pending flags below are combined in isDepartureScheduled.
     */
    private val isOnceDeparturePending: Boolean
        private get() = if (vehicle == null) {
            false
        } else departureTimeOnceStatePoller.getFeatureState(vehicle!!.vin) != null

    private val isWeeklyDeparturePending: Boolean
        private get() = if (vehicle == null) {
            false
        } else departureTimeWeeklyStatePoller.getFeatureState(vehicle!!.vin) != null

    /**
     * Only VALUE_WITH_DAY adds the weekday. VALUE_WITHOUT_DAY shows the time alone, and every
     * other state, SETTING included, gives an empty string.
     */
    private fun getDepartureTimeText(): String {
        return if (vehicle?.departureTimeStateMMABE?.value == null) {
            ""
        } else when (vehicle?.departureTimeStateMMABE?.value) {
            DepartureTimeStateMMABE.VALUE_WITH_DAY -> formatDayAndTime()
            DepartureTimeStateMMABE.VALUE_WITHOUT_DAY -> formattedDepartureTime
            else -> ""
        }
    }

    /**
     * The trim removes the joining space when one part is empty. A missing weekday gives just the
     * time text, and an unformattable time gives just the weekday.
     */
    private fun formatDayAndTime(): String {
        return (getWeekdayShort() + " " + formattedDepartureTime).trim { it <= ' ' }
    }

    private fun getWeekdayShort(): String {
        return if (vehicle?.departureTimeWeekday?.value == null) {
            ""
        } else TimeUtil.shortWeekdayName(vehicle?.departureTimeWeekday?.value)
    }

    /**
     * A missing value or any exception thrown while formatting gives an empty string. The
     * exception is logged, not passed on.
     */
    val formattedDepartureTime: String
        get() {
            if (vehicle?.departuretime?.value == null) {
                return ""
            }
            try {
                return DateFormatUtils.formatOffsetMinutes(vehicle?.departuretime?.value)
            } catch (e: Exception) {
                Logger.error("Date could not be parsed!", e)
            }
            return ""
        }

    /**
     * Follows the same order as getDepartureValueType: a null state gives UNKNOWN first, then a
     * pending temperature command gives SPINNING, then the state maps one to one.
     */
    private fun getTemperatureValueType(): TemperatureValueType? {
        return if (vehicle?.temperaturePointsState?.value == null) {
            TemperatureValueType.UNKNOWN
        } else if (isTemperaturePending) {
            TemperatureValueType.SPINNING
        } else when (vehicle?.temperaturePointsState?.value) {
            TemperaturePointsState.SET -> TemperatureValueType.SET
            TemperaturePointsState.SINGLE -> TemperatureValueType.SINGLE
            TemperaturePointsState.RANGE -> TemperatureValueType.RANGE
            else -> TemperatureValueType.UNKNOWN
        }
    }

    private val isTemperaturePending: Boolean
        private get() = if (vehicle == null) {
            false
        } else temperatureStatePoller.getFeatureState(vehicle!!.vin) != null
    /**
     * The raw value is always taken as Celsius together with its attribute status, then converted
     * to the user's unit from unitProvider. A missing attribute or value gives null.
     */
    private val minTemperature: ValueWithTemperature?
        private get() = if (vehicle?.minTemperaturePointsValue?.value == null) {
            null
        } else ValueWithTemperature.convert(toTemperatureValue(vehicle?.minTemperaturePointsValue), unitProvider.temperatureUnit)

    private val maxTemperature: ValueWithTemperature?
        private get() = if (vehicle?.maxTemperaturePointsValue?.value == null) {
            null
        } else ValueWithTemperature.convert(toTemperatureValue(vehicle?.maxTemperaturePointsValue), unitProvider.temperatureUnit)

    private fun toTemperatureValue(attribute: VehicleAttribute<Float>?): ValueWithTemperature {
        return ValueWithTemperature(attribute?.value, attribute?.status, TemperatureUnit.CELSIUS)
    }

    /**
     * A success, or a failure without a response to read, clears the view active flag, unless
     * paused. A failure with a response shows its error code and leaves the active flag as it is.
     */
    private fun handleCommandError(response: PollingResponse) {
        if (response.isSuccess || response.response == null) {
            resetActiveState()
            return
        }
        if (remoteListener != null) {
            remoteListener?.showCommandError(response.response!!.errorCode)
        }
    }

    private fun handleDepartureError(response: PollingResponse) {
        if (response.isSuccess || response.response == null) {
            // A successful departure command, or one without a response to read an error code
            // from, clears the pending flag set in setActive.
            commandViewModel?.setPrecondAtDeparturePending(false)
            return
        }
        // A failed departure command keeps the pending flag. The next createViewModel recomputes
        // it from the poller in bindDeparture.
        if (remoteListener != null) {
            remoteListener?.showCommandError(response.response!!.errorCode)
        }
    }

    /**
     * With a listener present it sets paused, so resetActiveState becomes a no-op. It then marks
     * the failure and the warning, switches the view inactive, and pushes the model before
     * reporting completion. The failure stays until a new command or an accepted model clears it.
     */
    private fun notifyCommandFailed() {
        val listener = remoteListener
        if (listener != null) {
            paused = true
            commandExecutionFailed = true
            commandViewModel?.hasWarning = commandExecutionFailed
            commandViewModel?.setViewActive(false)
            listener.onCommandSuccess(commandViewModel)
            listener.onPreconditionComplete()
        }
    }

    /**
     * When isAttributeValid rejects the attribute the result is 0. A valid attribute with a null
     * value gives null, and setActive then throws NullPointerException when it builds its body.
     * departureTimeMode below follows the same rule.
     */
    private val currentDepartureTime: Int?
        private get() = if (!isAttributeValid(vehicle?.departuretime)) {
            0
        } else vehicle?.departuretime?.value

    private val departureTimeMode: Int?
        private get() = if (!isAttributeValid(vehicle?.departureTimeMode)) {
            0
        } else vehicle?.departureTimeMode?.value

    /**
     * True only when the charging status value is VEHICLE_CHARGING.
     */
    private val isVehicleCharging: Boolean
        private get() = if (vehicle?.electricChargingStatus?.value == null) {
            false
        } else vehicle?.electricChargingStatus?.value == ElectricChargingStatus.VEHICLE_CHARGING

    private val isInstantCharging: Boolean
        private get() = evRangeAssistStatus == EvRangeAssistStatus.INSTANTCHARGING

    /**
     * VALID, DRIVE_ON_SOC_VALID and INSTANTCHARGING count as active. bindViewModel disables the
     * departure controls in those cases.
     */
    private fun isEvRangeAssistActive(): Boolean {
        val status = evRangeAssistStatus
        return when (status) {
            EvRangeAssistStatus.VALID, EvRangeAssistStatus.DRIVE_ON_SOC_VALID, EvRangeAssistStatus.INSTANTCHARGING -> true
            else -> false
        }
    }

    /**
     * An invalid attribute maps to IGNORE. That counts as inactive in isEvRangeAssistActive and
     * gives DepartureMessageType.NONE.
     */
    private val evRangeAssistStatus: EvRangeAssistStatus?
        private get() = if (!isAttributeValid(vehicle?.evRangeAssistStatus)) {
            EvRangeAssistStatus.IGNORE
        } else vehicle?.evRangeAssistStatus?.value

    /**
     * Returns early when the repository gives no configuration stream for the VIN. Otherwise it
     * takes both SPA URLs on mainScheduler. A null configuration or an error leaves the URLs
     * unchanged, and errors are only logged.
     */
    private fun fetchUrls() {
        if (retrofitClientFactory!!.getConfigurationRepository().getConfiguration(preferences.currentVehicleVin)==null) {
            return
        }
        addSubscription((retrofitClientFactory!!.getConfigurationRepository().getConfiguration(preferences.currentVehicleVin)).observeOn(mainScheduler).subscribeOn(ioScheduler)
                .subscribe({ configuration ->
                    if (configuration == null) {
                        return@subscribe
                    }
                    departureSettingsUrl = configuration!!.urls.zevDepartureTimeSettingsSpaUrl
                    temperatureSettingsUrl = configuration.urls.zevTemperatureSettingsSpaUrl
                }) { throwable -> Logger.error("configurationRepository could not be fetched") })
    }

    /**
     * A command failure overrides any state. For example, ACTIVE after a failed command shows the
     * failure text, not the active text.
     */
    private fun getPrecondStateText(preconditionV2State: PreconditionV2State, minutesRemaining: Int?): String {
        if (commandExecutionFailed) {
            return AppResources.getString(R.string.Command_Execution_Failed_Status)
        }
        return when (preconditionV2State) {
            PreconditionV2State.INACTIVE -> AppResources.getString(R.string.VehicleStatus_PreConditioning_Inactive)
            PreconditionV2State.ACTIVE -> AppResources.getString(R.string.VehicleStatus_PreConditioning_Active)
            PreconditionV2State.ACTIVE_SHOW_MINUTES -> formatRemainingMinutes(minutesRemaining)
            PreconditionV2State.SET -> AppResources.getString(R.string.VehicleStatus_PreConditioning_Set)
            else -> AppResources.getString(R.string.Global_NoData)
        }
    }

    /**
     * Any value of 1 or less, 0 and negative numbers included, is shown as "1": 0 gives "1" and 12
     * gives "12". A null value gives the no-data text.
     */
    private fun formatRemainingMinutes(minutesRemaining: Int?): String {
        if (minutesRemaining == null) {
            return AppResources.getString(R.string.Global_NoData)
        }
        return if (minutesRemaining <= 1) {
            AppResources.getFormattedString(R.string.VehicleStatus_PreConditioning_Minutes_Remaining, "1")
        } else {
            AppResources.getFormattedString(R.string.VehicleStatus_PreConditioning_Minutes_Remaining, minutesRemaining.toString())
        }
    }

    /**
     * The value type set here is read back by bindDeparture, so this must run before it.
     */
    private fun bindViewModel(viewModel: PreconditionCommandViewModelV3) {
        viewModel.setDepartureEnabled(!isEvRangeAssistActive())
        viewModel.isDepartureProfileSet = isDepartureProfileSet
        viewModel.setTitleType(getDepartureTitleType())
        viewModel.setValueType(getDepartureValueType())
        viewModel.setTimeSelection(getDepartureTimeText())
        viewModel.setDepartureSettingsUrl(departureSettingsUrl)
        viewModel.setMessageType(departureMessageType)
    }

    /**
     * VALID and DRIVE_ON_SOC_VALID report optimized navigation. INSTANTCHARGING picks the
     * current-process message while the vehicle is charging and the next-process one otherwise.
     * Every other status gives NONE.
     */
    private val departureMessageType: DepartureMessageType?
        private get() {
            when (evRangeAssistStatus) {
                EvRangeAssistStatus.VALID, EvRangeAssistStatus.DRIVE_ON_SOC_VALID -> return DepartureMessageType.EQ_OPTIMIZED_NAVIGATION_ACTIVE
                EvRangeAssistStatus.INSTANTCHARGING -> return if (isVehicleCharging) DepartureMessageType.IMMEDIATE_CHARGING_4_CURRENT_PROCESS else DepartureMessageType.IMMEDIATE_CHARGING_4_NEXT_PROCESS
                else -> {}
            }
            return DepartureMessageType.NONE
        }

    /**
     * Ignition is checked first, so ignition on together with an open hood reports the ignition
     * case. An unknown hood state, either a null attribute or a value defaulting to true, allows
     * the command. The command is TURN_OFF when preconditioning is active and TURN_ON otherwise.
     */
    private fun updateCommandInformation(viewModel: PreconditionCommandViewModelV3, ignition: VehicleAttribute<IgnitionState>?, engineHoodClosed: VehicleAttribute<Boolean>?) {
        if (isIgnitionOn(ignition)) {
            viewModel.setCommandInformation(false, CommandInformationType.INVALID_IGNITION_IS_ON)
        } else if (engineHoodClosed == null || engineHoodClosed.getValueOrDefault(true)) {
            val shouldTurnOff = viewModel.isPreconditionActive()
            val type = if (shouldTurnOff) CommandInformationType.TURN_OFF else CommandInformationType.TURN_ON
            viewModel.setCommandInformation(true, type)
        } else {
            viewModel.setCommandInformation(false, CommandInformationType.INVALID_ENGINE_HOOD_OPEN)
        }
    }

    /**
     * Only a valid, non-null ON or START counts as on. Any other state, or an invalid attribute,
     * counts as off.
     */
    private fun isIgnitionOn(ignition: VehicleAttribute<IgnitionState>?): Boolean {
        return ignition != null && ignition.isValidAndNotNull() && (ignition.value == IgnitionState.ON || ignition.value == IgnitionState.START)
    }

    /**
     * Rejects a new model only when a previous model exists, a command has failed, and the
     * precondition state is unchanged. For example, after a failure, an update with the same state
     * keeps the old model with its warning and failure text.
     */
    private fun shouldUpdateModel(newModel: PreconditionCommandViewModelV3, oldModel: PreconditionCommandViewModelV3?): Boolean {
        return oldModel == null || !commandExecutionFailed || newModel.precondState != oldModel.precondState
    }

    private val isDepartureScheduled: Boolean
        private get() = isOnceDeparturePending || isWeeklyDeparturePending

    /**
     * The editable flag is computed from the model's at-departure active flag before that flag is
     * overwritten with the vehicle's precondAtDeparture value. getValueType must already be set by
     * bindViewModel, or the `!!` throws.
     */
    private fun bindDeparture(viewModel: PreconditionCommandViewModelV3) {
        val precondAtDeparture = precondAtDeparture ?: throw NullPointerException()
        val precondAtDepartureActive = viewModel.isPrecondAtDepartureActive()
        val valueType = viewModel.getValueType()
        viewModel.setPrecondAtDepartureEditable(isDepartureEditable(precondAtDepartureActive, precondAtDeparture, valueType!!))
        viewModel.setPrecondAtDepartureActive(precondAtDeparture)
        viewModel.setPrecondAtDeparturePending(isPrecondAtDeparturePending)
    }

    /**
     * While a start or stop is activating or deactivating, the model is still built from the
     * stored vehicle snapshot, but ignition and hood always come from the incoming vehicle. If
     * shouldUpdateModel rejects the new model, the existing model is returned and the stored
     * vehicle is left as it is.
     */
    override fun createViewModel(vehicle: CompositeVehicle, staticVehicleData: StaticVehicleData): PreconditionCommandViewModelV3? {
        val featureChanging = isFeatureStateChanging
        val oldVehicle = if (featureChanging && this.vehicle != null) this.vehicle else vehicle
        val newModel = PreconditionCommandViewModelV3.create(oldVehicle, staticVehicleData)
        updateCommandInformation(newModel, vehicle.ignitionState, vehicle.engineHoodClosed)
        if (shouldUpdateModel(newModel, commandViewModel)) {
            commandExecutionFailed = false
            this.vehicle = oldVehicle
            newModel.hasWarning = commandExecutionFailed
            val preconditionV2State = newModel.precondState
            val preconditionText = getPrecondStateText(preconditionV2State, newModel.getDuration())
            newModel.setSubtitle(preconditionText)
            // The view stays active exactly while the precondition feature state is changing.
            newModel.setViewActive(featureChanging)
            newModel.setIgnitionOn(isIgnitionOn(vehicle.ignitionState))
            newModel.setInstantChargingActive(isInstantCharging)
            bindViewModel(newModel)
            bindDeparture(newModel)
            bindTemperature(newModel)
            return newModel
        }
        return commandViewModel
    }

    /**
     * Outside a feature state change, any leftover active flag is cleared before polling starts
     * again.
     */
    override fun start() {
        if (!isFeatureStateChanging) {
            resetActiveState()
        }
        preconditionPoller.setNotificationsEnabled(true)
        pollCommandState()
    }

    /**
     * True only for ACTIVATING or DEACTIVATING on the stored vehicle's VIN. It is false before any
     * vehicle is accepted.
     */
    private val isFeatureStateChanging: Boolean
        private get() {
            if (vehicle == null) {
                return false
            }
            val featureState = preconditionPoller.getFeatureState(vehicle!!.vin)
            return featureState == FeatureState.ACTIVATING || featureState == FeatureState.DEACTIVATING
        }

    /**
     * Marks the departure command pending and pushes the model at once, before any answer arrives.
     * turnOn true enables with the current departure time and mode, while false or null disables.
     * A FAILED status shows its error code, other statuses keep pending only while PENDING, and a
     * stream error shows error code 0.
     */
    override fun setActive(turnOn: Boolean?) {
        commandViewModel?.setPrecondAtDeparturePending(true)
        precondAtDeparturePoller.setNotificationsEnabled(true)
        val vehicleCommand: BaseVehicleCommand
        vehicleCommand = if (turnOn == true) {
            val body = PrecondAtDepaturePostBody(currentDepartureTime
                    ?: throw NullPointerException(), departureTimeMode
                    ?: throw NullPointerException())
            PreconditionAtDepartureEnableCommand(body)
        } else {
            PreconditionAtDepartureDisableCommand()
        }
        vehicleCommand.vin = commandViewModel?.vin
        vehicleCommand.license = commandViewModel?.license
        vehicleCommand.model = commandViewModel?.model
        departureCommandSubscription = commandManager.sendCommand(vehicleCommand).subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe({ commandResponse: VehicleCommandResponse ->
                    val status = commandResponse.component1()
                    val errorCode = commandResponse.component2()
                    if (status == VehicleCommandResponseStatus.FAILED) {
                        remoteListener?.showCommandError(errorCode)
                    } else {
                        commandViewModel?.setPrecondAtDeparturePending(status == VehicleCommandResponseStatus.PENDING)
                        remoteListener?.onCommandSuccess(commandViewModel)
                    }
                }) { throwable -> remoteListener?.showCommandError(0) }
        remoteListener?.onCommandSuccess(commandViewModel)
    }

    /**
     * Turns notifications off on both pollers and detaches the result subscription from the
     * command service. The polling subscription stays until release.
     */
    override fun stop() {
        preconditionPoller.setNotificationsEnabled(false)
        precondAtDeparturePoller.setNotificationsEnabled(false)
        vehicleCommandService.removeSubscription(remoteCommandSubscription)
    }

    /**
     * The command is built and begun before the view is marked active, and only then is it sent
     * and the updated model pushed to the view.
     */
    override fun togglePrecondition() {
        sendStartOrStopCommand()
        commandViewModel?.setViewActive(true)
        vehicleCommandService.send()
        remoteListener?.onCommandSuccess(commandViewModel)
    }

    /**
     * Replaces any earlier polling subscription. A null item clears the active flag. Precondition
     * start/stop and at-departure results go to their own handlers. Each non-null item then pushes
     * the model, and a stream error counts as a command failure.
     */
    private fun pollCommandState() {
        removeSubscription(pollingSubscription)
        pollingSubscription = commandManager.pollingResponses
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ pollingResponse ->
                    if (pollingResponse == null) {
                        resetActiveState()
                    } else {
                        if (pollingResponse.command is PreconditionStartCommand || pollingResponse.command is PreconditionStopCommand) {
                            handleCommandError(pollingResponse)
                        }
                        if (pollingResponse.command is PreconditionAtDepartureEnableCommand || pollingResponse.command is PreconditionAtDepartureDisableCommand) {
                            handleDepartureError(pollingResponse)
                        }
                        remoteListener?.onCommandSuccess(commandViewModel)
                    }
                }) { t ->
                    notifyCommandFailed()
                    Logger.error(t.toString())
                }
        addSubscription(pollingSubscription)
    }

    override fun release() {
        // The screen calls this as it is destroyed: the polling subscription and the answer to a
        // departure command are dropped.
        removeSubscription(pollingSubscription)
        // Only the at-departure command has its own subscription here. The precondition result
        // subscription is detached in stop.
        departureCommandSubscription?.unsubscribe()
    }

    /**
     * Must run before the init block reads the injected fields.
     */
    override fun onInitialize() {
        OscarApplication.getInstance().oscarComponent.inject(this)
    }

    /**
     * A missing vehicle or value counts as false.
     */
    private val precondAtDeparture: Boolean?
        private get() = if (vehicle?.precondAtdeparture?.value == null) {
            false
        } else vehicle?.precondAtdeparture?.value

    /**
     * Clears the failure flag first so the next model can show the new state. The model's active
     * flag picks the command: stop when active, start otherwise. The start time is minutes of the
     * day, wrapped past midnight.
     */
    private fun sendStartOrStopCommand() {
        commandExecutionFailed = false
        val vehicleCommand: BaseVehicleCommand
        vehicleCommand = if (commandViewModel?.isPreconditionActive() == true) {
            PreconditionStopCommand(EvUtils.LeafPageVersion.V3)
        } else {
            // For example, at 23:50 this gives (23*60 + 50 + 15) % 1440 = 1445 % 1440 = 5.
            val now = Calendar.getInstance()
            // start time in minutes of the day, 15 minutes from now
            PreconditionStartCommand(PrecondPostBody((now[Calendar.HOUR_OF_DAY] * 60 + now[Calendar.MINUTE] + 15) % 1440), EvUtils.LeafPageVersion.V3)
        }
        vehicleCommand.model = commandViewModel?.model
        vehicleCommand.vin = commandViewModel?.vin
        vehicleCommand.license = commandViewModel?.license
        currentCommandType = if (vehicleCommand is PreconditionStartCommand) CurrentCommandType.START else CurrentCommandType.STOP
        vehicleCommandService.begin(vehicleCommand, -1)
        // The result subscription is registered with the service too, so stop can detach it
        // through removeSubscription.
        this.vehicleCommandService.addSubscription(subscribeToCommandResults())
        // The first error item shows the error screen with error code 0.
        vehicleCommandService.errors.toSingle().subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe({ commandResponse -> }) { throwable -> remoteListener?.showCommandError(0) }
    }

    /**
     * Does nothing until the enablement is known, and sets only the adjustable flag when the
     * feature is not ACTIVATED. SET shows only the settings URL, SINGLE shows the minimum
     * temperature, and RANGE shows the minimum and maximum temperatures.
     */
    private fun bindTemperature(viewModel: PreconditionCommandViewModelV3) {
        val enabled: Enablement = enablement ?: return
        viewModel.setTemperatureAdjustable(enabled == Enablement.ACTIVATED)
        if (!viewModel.isTemperatureAdjustable()) {
            return
        }
        viewModel.setTemperatureType(getTemperatureValueType())
        val valueType = viewModel.getTemperatureType()
        when (valueType) {
            TemperatureValueType.SET -> {
                viewModel.setTemperatureSettingsUrl(temperatureSettingsUrl)
                return
            }
            TemperatureValueType.RANGE -> {
                viewModel.setTemperature(minTemperature)
                viewModel.setSecondaryTemperature(maxTemperature)
                viewModel.setTemperatureSettingsUrl(temperatureSettingsUrl)
                return
            }
            TemperatureValueType.SINGLE -> {
                viewModel.setTemperature(minTemperature)
                viewModel.setTemperatureSettingsUrl(temperatureSettingsUrl)
                return
            }
            else -> {}
        }
        // UNKNOWN and SPINNING, or no type at all, clear both temperatures and the settings URL.
        viewModel.setTemperature(null)
        viewModel.setSecondaryTemperature(null)
        viewModel.setTemperatureSettingsUrl(null)
    }

    companion object
}

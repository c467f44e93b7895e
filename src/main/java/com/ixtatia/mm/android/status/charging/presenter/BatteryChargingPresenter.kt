/*
 * Builds the battery-charging screen's view model from the selected vehicle's charging attributes
 * and pushes it, with the error and demand callbacks, to the listener. Two streams feed it. The
 * merged composite-user streams set `vehicle`, update the error views and post a fresh model. A
 * zipped configuration and feature-enablement load sets the instant-charge flag and the
 * departure-time link, then posts another model. createViewModel reads the current `vehicle`,
 * those fields and the command pollers' feature states, and derives every label, colour, icon and
 * chart through local lambdas. Both streams are registered with the base presenter, so release()
 * clears them together.
 */
package com.ixtatia.mm.android.status.charging.presenter

import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance
import com.ixtatia.mm.android.status.charging.DoughnutChartModel
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.RetrofitClientFactory
import com.ixtatia.mm.android.StaleDataMonitor
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute
import com.ixtatia.mm.android.configuration.json.Configuration
import com.ixtatia.mm.android.custom.view.BatteryStatus
import com.ixtatia.mm.android.features.json.Feature
import com.ixtatia.mm.android.repositories.bff.GatewayRepository
import com.ixtatia.mm.android.repositories.bff.model.Enablement
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement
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
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.ShowChargingErrorAndDemand
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract
import com.ixtatia.mm.android.vha.polling.DepartureTimeOnceCommandStatePoller
import com.ixtatia.mm.android.vha.polling.DepartureTimeWeeklyCommandStatePoller
import com.ixtatia.mm.android.vha.polling.InstantChargeCommandStatePoller
import com.ixtatia.mm.android.vha.polling.MaxBatteryCommandStatePoller
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.pmw.tinylog.Logger
import rx.Observable
import rx.Subscription
import rx.functions.Func2

class BatteryChargingPresenter(listener: IBatteryChargingListener) : BasePresenter<IBatteryChargingListener>(null, listener) {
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
    lateinit var gatewayRepository: GatewayRepository

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var retrofitClientFactory: RetrofitClientFactory

    @Inject
    lateinit var measurementProvider: MeasurementProvider

    @Inject
    lateinit var commandManager: IVehicleCommandContract.ICommandManager

    /**
     * Holds the user-data subscription so subscribeToUserData can tell whether one is still live;
     * it is also registered with the base presenter.
     */
    private var subscription: Subscription? = null
    /**
     * Last selected vehicle from the user stream, null until the first emission; createViewModel
     * reads it afresh on every call.
     */
    var vehicle: CompositeVehicle? = null
    /**
     * Set only by applyFeatureStatus: true only when the INSTANT_CHARGE_PROGRAM enablement is
     * ACTIVATED, and false until then or when the load fails.
     */
    private var instantChargeEnabled = false
    /**
     * Stays empty until the configuration load succeeds; it is copied into
     * departureTimeSPASettingsURL of every later view model.
     */
    private var spaLinkoutUrl = ""
    /**
     * Kotlin runs these initializers and the init block in source order after the base
     * constructor, so commandManager must already be injected here; reading an unset lateinit
     * throws UninitializedPropertyAccessException. Each cast throws ClassCastException if
     * getPoller returns another type.
     */
    private val maxBatteryPoller: MaxBatteryCommandStatePoller = commandManager.getPoller(MaxBatteryCommandStatePoller::class.java) as MaxBatteryCommandStatePoller
    private val instantChargePoller: InstantChargeCommandStatePoller = commandManager.getPoller(InstantChargeCommandStatePoller::class.java) as InstantChargeCommandStatePoller
    private val departureTimeOncePoller: DepartureTimeOnceCommandStatePoller = commandManager.getPoller(DepartureTimeOnceCommandStatePoller::class.java) as DepartureTimeOnceCommandStatePoller
    private val departureTimeWeeklyPoller: DepartureTimeWeeklyCommandStatePoller = commandManager.getPoller(DepartureTimeWeeklyCommandStatePoller::class.java) as DepartureTimeWeeklyCommandStatePoller

    /**
     * Starts loading as soon as the presenter is built, so callers need not call loadData
     * themselves.
     */
    init {
        verifyUserThenLoad()
    }

    override fun onInitialize() {
        OscarApplication.getInstance().oscarComponent.inject(this)
    }

    /**
     * Pairs with clearStaleDataMonitor, which stops the same monitor.
     */
    fun reportStaleDataFuelBattery() {
        staleDataMonitor.start("FuelBatteryActivity")
    }

    fun clearStaleDataMonitor() {
        staleDataMonitor.stop()
    }

    /**
     * Repeat calls are ignored by subscribeToUserData while its stream is live, but each call
     * starts another configuration and enablement load.
     */
    fun loadData() {
        subscribeToUserData()
        loadFeatureStatusAndConfig()
    }

    /**
     * Clears every subscription added through addSubscription, which covers both load streams.
     */
    fun release() {
        super.clearSubscriptions()
    }

    /**
     * On a null user stream it only logs and loads nothing, so no view model is posted from this
     * path.
     */
    private fun verifyUserThenLoad() {
        val latestUser = compositeDataStore.observeCompositeUser()
        if (latestUser == null) {
            Logger.error("compositeDataStore or observeCompositeUser() is null!")
            return
        }
        loadData()
    }

    private fun loadFeatureStatusAndConfig() {
        val configurationRepository = retrofitClientFactory.configurationRepository
        // The VIN is read from preferences twice; both the configuration and the enablement
        // requests use currentVehicleVin.
        val configurationObservable = configurationRepository.getConfiguration(appPreferences.currentVehicleVin)
        val vin = appPreferences.currentVehicleVin

        // zip pairs one configuration with the first enablement list; first() caps zip at one item
        // so toSingle can succeed. If either source is empty, toSingle errors and the error is
        // only logged. The pair holds the configuration first, so applyFeatureStatus receives the
        // two parts in reverse order.
        addSubscription(
            Observable.zip(
                configurationObservable,
                gatewayRepository.loadFeatureEnablements(vin).first(),
                Func2<Configuration, List<FeatureEnablement>, Pair<Configuration, List<FeatureEnablement>>> { configuration, enablements ->
                    Pair(configuration, enablements)
                }
            )
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .toSingle()
                .subscribe(
                    { value: Pair<Configuration, List<FeatureEnablement>> ->
                        applyFeatureStatus(
                            value.second,
                            value.first
                        )
                    },
                    { throwable: Throwable -> Logger.error(throwable) }
                )
        )
    }

    /**
     * Runs on the main scheduler; it stores the enablement flag and the departure-time link, then
     * posts a model built with the current vehicle.
     */
    private fun applyFeatureStatus(enablements: List<FeatureEnablement>, configuration: Configuration) {
        instantChargeEnabled = FeatureStatusUtil.getEnablement(enablements, Feature.FeatureName.INSTANT_CHARGE_PROGRAM.name) === Enablement.ACTIVATED
        spaLinkoutUrl = linkoutUrlProvider.zevDepartureTimeSettingsUrl(configuration)
        view.onViewModelUpdated(createViewModel())
    }

    /**
     * Public and idempotent while live: a null or unsubscribed subscription is replaced, while an
     * active one makes the call return at once.
     */
    fun subscribeToUserData() {
        if (subscription?.isUnsubscribed == false) {
            return
        }
        // Items from both user sources interleave; an error from either ends the merged stream and
        // goes to the network-failure toast handler. Observing on the main scheduler keeps the
        // vehicle write and every view call on one thread.
        subscription = Observable.merge<CompositeUser>(
            compositeDataStore.observeCompositeUser(),
            compositeDataStore.getUserSubject()
        )
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({
                // Replaced on every emission and may become null, which the update methods treat
                // as no data.
                vehicle = it.selectedVehicle
                // The error-details callbacks fire first, then the error/demand callbacks, then
                // the new view model. The view model is still posted even when
                // updateErrorAndDemand has asked the view to hide the error and demand.
                updateChargingErrorDetails(vehicle, view)
                updateErrorAndDemand(vehicle, view)
                view?.onViewModelUpdated(createViewModel())
            }) { networkFailureToastHandler.call(it) }
        // Registered so release() also ends this stream.
        addSubscription(subscription)
    }

    /**
     * A missing vehicle, a missing or null attribute, or a NOT_AVAILABLE status all hide the error
     * and demand.
     * Values not listed below leave the view unchanged.
     */
    private fun updateErrorAndDemand(vehicle: CompositeVehicle?, view: IBatteryChargingListener) {
        val errorAndDemand = vehicle?.showChargingErrorAndDemand
        if (vehicle == null || errorAndDemand == null) {
            view.hideErrorAndDemand()
            return
        }
        val value = errorAndDemand.value
        val status = errorAndDemand.status
        if (value == null || status == null || status === VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE) {
            view.hideErrorAndDemand()
            return
        }
        // The three listed values each call one show method; only the null and NOT_AVAILABLE cases
        // above hide.
        when (value) {
            ShowChargingErrorAndDemand.SHOW_ERROR_AND_DEMAND -> view.showErrorAndDemand()
            ShowChargingErrorAndDemand.SHOW_ONLY_ERROR -> view.showOnlyError()
            ShowChargingErrorAndDemand.SHOW_ONLY_DEMAND -> view.showOnlyDemand()
            else -> {}
        }
    }

    /**
     * Drives the charging-error area from vehicle.chargingErrorDetails; it runs before
     * updateErrorAndDemand on each user emission.
     */
    private fun updateChargingErrorDetails(vehicle: CompositeVehicle?, view: IBatteryChargingListener) {
        val chargingErrorDetails = vehicle?.chargingErrorDetails
        // An absent, null or invalid attribute hides the charging errors before any other
        // callback.
        if (chargingErrorDetails == null || chargingErrorDetails.value == null || !chargingErrorDetails.isValid()) {
            view.hideChargingErrors()
            return
        }
        val value = chargingErrorDetails.value
        if (value == null) {
            view.hideChargingErrors()
            return
        }
        // Each known error shows the charging errors before a second callback. Any other value
        // hides them.
        when (value) {
            DynamicVehicleData.ChargingError.STATION_ERROR -> {
                view.showChargingErrors()
                view.showStationError()
            }
            DynamicVehicleData.ChargingError.CHANGE_WAY_OF_CHARGING -> {
                view.showChargingErrors()
                view.showChangeWayOfChargingError()
            }
            DynamicVehicleData.ChargingError.CABLE_UNLOCKING_NOT_POSSIBLE -> {
                view.showChargingErrors()
                view.showCableUnlockingNotPossibleError()
            }
            DynamicVehicleData.ChargingError.WAY_OF_CHARGING_TEMPORARILY_NOT_AVAILABLE -> {
                view.showChargingErrors()
                view.showWayOfChargingTemporarilyNotAvailableError()
            }
            else -> view.hideChargingErrors()
        }
    }

    /**
     * Each lambda below is invoked once while assembling the result. The local `vehicle` is
     * captured at entry, and `this.vehicle` reads the property. A null vehicle yields empty or
     * NoData texts, zero percentages and false flags.
     */
    fun createViewModel(): BatteryChargingViewModel {
        val vehicle = vehicle
        // True when either departure-time poller holds a feature state for this VIN; that forces
        // the Departure_Time label in departureTimeText and departureProfileText.
        val hasDepartureTime = (vehicle != null) && ((departureTimeOncePoller.getFeatureState(vehicle.vin) != null)
                || (departureTimeWeeklyPoller.getFeatureState(vehicle.vin) != null))
        val isMaxSocUpdating = (vehicle != null) && maxBatteryPoller.getFeatureState(vehicle.vin) != null
        val leafpageUrl = linkoutUrlProvider.buildChargingSettingsUrl()
        val departureProfileMMABE = vehicle?.departureProfileMMABE?.value
        // 0 doubles as no value: an invalid or null maxSoc gives 0, and isMaxSocValid then returns
        // false.
        val maxSoc = vehicle?.maxSoc?.returnValueIfValidAndNotNull() ?: 0

        // Mint for VEHICLE_CHARGING and END_OF_CHARGE, mainRed for CHARGE_FAILURE, and white for a
        // missing or invalid status or any other value.
        val chargingStatusLabelColor: () -> Int = r@{
            if (vehicle == null || this.vehicle == null || this.vehicle!!.electricChargingStatus == null || !this.vehicle!!.electricChargingStatus.isAttributeAndValueNotNullAndValid() || this.vehicle!!.electricChargingStatus.value == null) {
                return@r AppResources.getColor(R.color.white)
            }
            when (this.vehicle!!.electricChargingStatus.value) {
                DynamicVehicleData.ElectricChargingStatus.VEHICLE_CHARGING,
                DynamicVehicleData.ElectricChargingStatus.END_OF_CHARGE -> return@r AppResources.getColor(R.color.mint)
                DynamicVehicleData.ElectricChargingStatus.CHARGE_FAILURE -> return@r AppResources.getColor(R.color.mainRed)
                else -> return@r AppResources.getColor(R.color.white)
            }
        }

        // An invalid status attribute returns NoData early from inside let; otherwise the value
        // picks a string, and a null vehicle makes the when see null and fall to NoData.
        val chargingStatusText: () -> String = r@{
            when (this.vehicle?.electricChargingStatus?.takeIf { !it.isAttributeAndValueNotNullAndValid() }
                ?.let {
                    return@r AppResources.getString(R.string.Global_NoData)
                }
                ?: this.vehicle?.electricChargingStatus?.value) {
                DynamicVehicleData.ElectricChargingStatus.VEHICLE_CHARGING ->
                    AppResources.getString(R.string.VehicleStatus_Battery_Vehicle_Charging)
                DynamicVehicleData.ElectricChargingStatus.END_OF_CHARGE ->
                    AppResources.getString(R.string.VehicleStatus_Battery_End_Of_Charge)
                DynamicVehicleData.ElectricChargingStatus.CHARGE_BREAK ->
                    AppResources.getString(R.string.VehicleStatus_Battery_Charge_Break)
                DynamicVehicleData.ElectricChargingStatus.CHARGE_CABLE_UNPLUGGED ->
                    AppResources.getString(R.string.VehicleStatus_Battery_Charge_Cable_Unplugged)
                DynamicVehicleData.ElectricChargingStatus.CHARGE_FAILURE ->
                    AppResources.getString(R.string.VehicleStatus_Battery_Charge_Failure)
                else -> AppResources.getString(R.string.Global_NoData)
            }
        }

        // Falls back to the cable-unplugged icon, so a missing status and CHARGE_CABLE_UNPLUGGED
        // look the same.
        val chargingStatusIcon: () -> Int = r@{
            if (vehicle == null || this.vehicle == null || this.vehicle!!.electricChargingStatus == null || !this.vehicle!!.electricChargingStatus.isAttributeAndValueNotNullAndValid() || this.vehicle!!.electricChargingStatus.value == null) {
                return@r R.drawable.icon_dash_battery_charge_cable_unplugged_leafpage
            }
            when (this.vehicle!!.electricChargingStatus.value) {
                DynamicVehicleData.ElectricChargingStatus.VEHICLE_CHARGING -> return@r R.drawable.icon_dash_battery_charging_leafpage
                DynamicVehicleData.ElectricChargingStatus.END_OF_CHARGE -> return@r R.drawable.icon_dash_battery_end_of_charge_leafpage
                DynamicVehicleData.ElectricChargingStatus.CHARGE_BREAK -> return@r R.drawable.icon_dash_battery_charge_break_leafpage
                DynamicVehicleData.ElectricChargingStatus.CHARGE_FAILURE -> return@r R.drawable.icon_dash_battery_charge_failure_leafpage
                else -> return@r R.drawable.icon_dash_battery_charge_cable_unplugged_leafpage
            }
        }

        // Example: maxSoc 80, status VEHICLE_CHARGING and state of charge 60 return
        // stateOfChargePercent.isValid(). A maxSoc of 0, CHARGE_FAILURE, or a charge of 100 or
        // more gives false.
        val isMaxSocValid: () -> Boolean = r@{
            if (vehicle != null && maxSoc != 0 && this.vehicle!!.electricChargingStatus?.value != DynamicVehicleData.ElectricChargingStatus.CHARGE_FAILURE && this.vehicle!!.stateOfChargePercent.value!! < 100) {
                return@r this.vehicle!!.stateOfChargePercent.isValid()
            }
            return@r false
        }

        // Empty when the attribute exists but its value or status is null. A poller state then
        // overrides the profile. NO_DEPARTURE and SINGLE_DEPARTURE share the Departure_Time label,
        // while WEEKLY_DEPARTURE uses Next_Departure_Time.
        val departureTimeText: () -> String = r@{
            vehicle?.departureProfileMMABE?.takeIf { !it.areValueAndStatusNotNull() }
                ?.let {
                    return@r ""
                }
            if (hasDepartureTime) {
                return@r AppResources.getString(R.string.VehicleStatus_Battery_Departure_Time)
            }
            when (this.vehicle?.departureProfileMMABE?.value) {
                DynamicVehicleData.DepartureProfileMMABE.NO_DEPARTURE ->
                    AppResources.getString(R.string.VehicleStatus_Battery_Departure_Time)
                DynamicVehicleData.DepartureProfileMMABE.WEEKLY_DEPARTURE ->
                    AppResources.getString(R.string.VehicleStatus_Battery_Next_Departure_Time)
                DynamicVehicleData.DepartureProfileMMABE.SINGLE_DEPARTURE ->
                    AppResources.getString(R.string.VehicleStatus_Battery_Departure_Time)
                else -> ""
            }
        }

        // Same shape as departureTimeText but on departureProfile, where NONE gives an empty
        // string. departureTimeByDepartureProfile uses the empty result to hide the time.
        val departureProfileText: () -> String = r@{
            vehicle?.departureProfile?.takeIf { !it.areValueAndStatusNotNull() }
                ?.let {
                    return@r ""
                }
            if (hasDepartureTime) {
                return@r AppResources.getString(R.string.VehicleStatus_Battery_Departure_Time)
            }
            when (this.vehicle?.departureProfile?.value) {
                DynamicVehicleData.DepartureProfile.NONE -> ""
                DynamicVehicleData.DepartureProfile.WEEKLY ->
                    AppResources.getString(R.string.VehicleStatus_Battery_Next_Departure_Time)
                DynamicVehicleData.DepartureProfile.SINGLE ->
                    AppResources.getString(R.string.VehicleStatus_Battery_Departure_Time)
                else -> ""
            }
        }

        // NoData unless the drive-on time is valid and non-null; otherwise TimeUtil formats the
        // value as a date timestamp.
        val EvRangeAssistDriveOnTimeText: () -> String = {
            if (vehicle == null || this.vehicle == null || this.vehicle!!.evRangeAssistDriveOnTime == null || !this.vehicle!!.evRangeAssistDriveOnTime.isValidAndNotNull()) {
                AppResources.getString(R.string.Global_NoData)
            } else {
                TimeUtil.formatDateTimestamp(this.vehicle!!.evRangeAssistDriveOnTime!!.value)
            }
        }

        // Example: profile NONE with no poller state gives empty profile text, so the result is
        // empty even when departureTimeUtc is set.
        val departureTimeByDepartureProfile: () -> String = {
            if (vehicle == null || this.vehicle == null || this.vehicle!!.departureTimeUtc == null || Strings.isNullOrEmpty(
                    departureProfileText.invoke()
                )
            ) {
                ""
            } else TimeUtil.formatUtcTimestamp(this.vehicle!!.departureTimeUtc!!.value)
        }

        // Short weekday name for departureTimeWeekday, or empty when the attribute or its value is
        // missing.
        val departureWeekdayText: () -> String = {
            if (vehicle == null || this.vehicle == null || this.vehicle!!.departureTimeWeekday == null || this.vehicle!!.departureTimeWeekday.value == null) {
                ""
            } else {
                val weekday = this.vehicle!!.departureTimeWeekday!!.value
                TimeUtil.shortWeekdayName(weekday!!)
            }
        }

        // VALUE_WITH_DAY joins the weekday text, a space and the formatted time; with no weekday
        // the result starts with a space. departureTimeString is empty when no departure time is
        // set.
        val departureTimeValueString: () -> String = r@{
            if (this.vehicle?.departureTimeStateMMABE == null) {
                return@r ""
            }
            when (this.vehicle?.departureTimeStateMMABE?.value) {
                DynamicVehicleData.DepartureTimeStateMMABE.VALUE_WITHOUT_DAY -> AppResources.getFormattedString(R.string.DepartureTime_DepartureTime,
                    departureTimeString
                )
                DynamicVehicleData.DepartureTimeStateMMABE.SETTING -> AppResources.getString(R.string.DepartureTime_Setting)
                DynamicVehicleData.DepartureTimeStateMMABE.UNKNOWN -> AppResources.getString(R.string.TirePressure_Title_Substring_StatusUnknown)
                DynamicVehicleData.DepartureTimeStateMMABE.VALUE_WITH_DAY -> departureWeekdayText.invoke(
                ) + " " + AppResources.getFormattedString(R.string.DepartureTime_DepartureTime, departureTimeString)
                else -> ""
            }
        }

        // Converts maxRange to the user's distance unit before formatting; an absent or invalid
        // attribute gives NoData.
        val maxRangeTxt: () -> String = {
            this.vehicle?.maxRange?.takeIf { it.isValid() }
                ?.let { measurementProvider.formatDistance(ValueWithDistance.convert(it, unitProvider.distanceUnit), false) }
                ?: AppResources.getString(R.string.Global_NoData)
        }

        // SINGLE and WEEKLY get the at-departure labels. NONE gets the end-of-charge label only
        // while a valid status reads VEHICLE_CHARGING or CHARGE_BREAK, and empty otherwise.
        val departureTimeStatusLabel: () -> String = r@{
            vehicle?.departureProfile?.takeIf { !it.areValueAndStatusNotNull() }
                ?.let {
                    return@r ""
                }
            when (this.vehicle?.departureProfile?.value) {
                DynamicVehicleData.DepartureProfile.SINGLE ->
                    AppResources.getString(R.string.VehicleStatus_Battery_At_Departure_Time)
                DynamicVehicleData.DepartureProfile.WEEKLY ->
                    AppResources.getString(R.string.VehicleStatus_Battery_At_Next_Departure_Time)
                DynamicVehicleData.DepartureProfile.NONE -> {
                    val chargingStatusAttribute = this.vehicle?.electricChargingStatus
                    if (chargingStatusAttribute == null || !chargingStatusAttribute.isAttributeAndValueNotNullAndValid()) {
                        return@r ""
                    }
                    if (this.vehicle?.electricChargingStatus?.value != DynamicVehicleData.ElectricChargingStatus.VEHICLE_CHARGING
                        && this.vehicle?.electricChargingStatus?.value != DynamicVehicleData.ElectricChargingStatus.CHARGE_BREAK
                    ) {
                        return@r ""
                    }
                    AppResources.getString(R.string.VehicleStatus_Battery_At_End_Of_Charge)
                }
                else -> ""
            }
        }

        // IGNORE stands in for a missing, null or invalid range-assist status, so later
        // comparisons with DRIVE_ON_SOC_VALID are false.
        val evRangeAssistStatus = vehicle?.evRangeAssistStatus?.returnValueIfValidAndNotNull()
            ?: DynamicVehicleData.EvRangeAssistStatus.IGNORE
        // False when there is no vehicle or no aggregatedEndOfChargeTime attribute.
        val isEndOfChargeAvailable = vehicle?.aggregatedEndOfChargeTime?.isValid() ?: false

        // Needs a vehicle with departureProfile and charging-status attributes, range assist not
        // DRIVE_ON_SOC_VALID, and a status of VEHICLE_CHARGING or CHARGE_BREAK; the profile's
        // value itself is not checked.
        val departureStatusVisible = (vehicle != null) && (vehicle!!.departureProfile != null) &&
                vehicle!!.electricChargingStatus != null &&
                evRangeAssistStatus != DynamicVehicleData.EvRangeAssistStatus.DRIVE_ON_SOC_VALID &&
                (this.vehicle!!.electricChargingStatus.value === DynamicVehicleData.ElectricChargingStatus.VEHICLE_CHARGING ||
                        this.vehicle!!.electricChargingStatus.value === DynamicVehicleData.ElectricChargingStatus.CHARGE_BREAK)

        val electricRangeTxt: () -> String = {
            this.vehicle?.electricRange?.takeIf { it.isValid() }
                ?.let { measurementProvider.formatDistance(ValueWithDistance.convert(it, unitProvider.distanceUnit), false) }
                ?: AppResources.getString(R.string.Global_NoData)
        }
        val driveOnSocIntProvider: () -> Int = {
            this.vehicle?.evRangeAssistDriveOnSoc?.returnValueIfValidAndNotNull() ?: 0
        }

        // Maps a valid charging status one to one onto BatteryStatus; a missing or invalid status
        // falls back to CHARGE_CABLE_UNPLUGGED.
        val batteryStatusProvider: () -> BatteryStatus = {
            this.vehicle?.electricChargingStatus?.returnValueIfValidAndNotNull()?.let {
                when (it) {
                    DynamicVehicleData.ElectricChargingStatus.VEHICLE_CHARGING -> BatteryStatus.VEHICLE_CHARGING
                    DynamicVehicleData.ElectricChargingStatus.END_OF_CHARGE -> BatteryStatus.END_OF_CHARGE
                    DynamicVehicleData.ElectricChargingStatus.CHARGE_BREAK -> BatteryStatus.CHARGE_BREAK
                    DynamicVehicleData.ElectricChargingStatus.CHARGE_CABLE_UNPLUGGED -> BatteryStatus.CHARGE_CABLE_UNPLUGGED
                    DynamicVehicleData.ElectricChargingStatus.CHARGE_FAILURE -> BatteryStatus.CHARGE_FAILURE
                }
            } ?: BatteryStatus.CHARGE_CABLE_UNPLUGGED
        }
        // A null departureProfileMMABE counts as not NO_DEPARTURE, so the drive-on SOC is used
        // when range assist is valid and an end-of-charge time exists.
        val useDriveOnSoc: () -> Boolean = {
            evRangeAssistStatus == DynamicVehicleData.EvRangeAssistStatus.DRIVE_ON_SOC_VALID &&
                    departureProfileMMABE != DynamicVehicleData.DepartureProfileMMABE.NO_DEPARTURE &&
                    isEndOfChargeAvailable
        }
        val batteryChargePowerProvider: () -> Float? = {
            this.vehicle?.batteryChargingPower?.returnValueIfValidAndNotNull()
        }
        // Float.toString of a valid power, for example 7.4f becomes "7.4"; it is empty when the
        // power is missing or invalid.
        val chargePowerDescriptionProvider: () -> String = {
            batteryChargePowerProvider.invoke()?.toString() ?: ""
        }
        // Defaults to false, so an unreadable critical flag never marks the right chart as a
        // warning.
        val criticalDepartureSoc = vehicle?.criticalStateOfDepartureTimeSoc?.returnValueIfValidAndNotNull() ?: false
        val electricChargePercent = vehicle?.electricChargePercent?.returnValueIfValidAndNotNull() ?: 0
        val departureTimeSoc = vehicle?.departureTimeSoc?.value

        // isWarning is derived by comparing the picked colour with mainRed, so red means warning
        // for both charts.
        val chartColor: (Boolean) -> Int = { critical ->
            if (critical || this.vehicle?.electricChargingStatus?.value == DynamicVehicleData.ElectricChargingStatus.CHARGE_FAILURE) {
                AppResources.getColor(R.color.mainRed)
            } else {
                AppResources.getColor(R.color.mint)
            }
        }
        // The left chart shows the current charge percent with the electric range, and turns red
        // on a critical departure SOC or CHARGE_FAILURE.
        val currentStatusChart: () -> DoughnutChartModel = {
            DoughnutChartModel(percent = electricChargePercent, distanceString = electricRangeTxt.invoke(), isWarning = chartColor.invoke(criticalDepartureSoc) == AppResources.getColor(R.color.mainRed))
        }
        // With useDriveOnSoc false and no departure SOC, the ring shows 0%. When the drive-on SOC is
        // valid, the critical flag no longer turns this chart red.
        val departureStatusChart: () -> DoughnutChartModel = {
            val percent = if (useDriveOnSoc.invoke()) driveOnSocIntProvider.invoke() else departureTimeSoc ?: 0
            DoughnutChartModel(
                percent = percent,
                distanceString = maxRangeTxt.invoke(),
                isWarning = chartColor.invoke(criticalDepartureSoc && evRangeAssistStatus != DynamicVehicleData.EvRangeAssistStatus.DRIVE_ON_SOC_VALID) == AppResources.getColor(R.color.mainRed)
            )
        }

        val result = BatteryChargingViewModel()
        result.isDepartureTimeUpdating = hasDepartureTime
        result.isMaxSocUpdating = isMaxSocUpdating
        result.batteryChargingLabel = (chargingStatusText.invoke())
        result.chargingSettingsLeafpageUrl = leafpageUrl
        result.departureTimeSPASettingsURL = spaLinkoutUrl
        result.batteryChargingLabelColor = chargingStatusLabelColor.invoke()
        result.batteryResource = chargingStatusIcon.invoke()
        result.batteryStatus = (batteryStatusProvider.invoke())
        result.maxSocPercentage = maxSoc
        result.isMaxSocValid = isMaxSocValid.invoke()
        // An empty or null VIN becomes an empty string; otherwise the vehicle's VIN is used.
        result.vin = (
            if (Strings.isNullOrEmpty(vehicle?.vin)) "" else vehicle?.vin
                ?: throw NullPointerException()
        )
        result.departureTimeLabelByDepartureProfile = departureProfileText.invoke()
        result.departureTimeLabel = departureTimeText.invoke()
        result.evRangeAssistDriveOnTime = EvRangeAssistDriveOnTimeText.invoke()
        result.criticalStateOfSoc = (
            vehicle?.criticalStateOfSoc?.returnValueIfValidAndNotNull() ?: false
        )
        result.departureTimeLabelByDepartureProfile = departureProfileText.invoke()
        result.departureTime = departureTimeValueString.invoke()
        result.currentStatusPercent = electricChargePercent
        result.departureProfileMMABE = departureProfileMMABE
        // Visible only when the departuretime and departureProfile attributes exist and
        // departureTimeUtc has a value.
        result.isDepartureTimeVisible = (
            vehicle?.departuretime != null &&
                    vehicle?.departureProfile != null &&
                    vehicle?.departureTimeUtc?.value != null
        )

        // Valid only for a valid, positive power: 0.0 or a negative reading gives false, while
        // batteryChargingPower may still hold its text.
        result.isBatterChargingPowerValid = ((vehicle != null) && vehicle!!.batteryChargingPower != null) &&
                vehicle!!.batteryChargingPower.isValidAndNotNull() && vehicle!!.batteryChargingPower.value!! > 0
        result.batteryChargingPower = chargePowerDescriptionProvider.invoke()
        // The raw departure SOC, possibly null; the right chart instead substitutes the drive-on
        // SOC or 0.
        result.departureStatusPercent = departureTimeSoc
        result.departureStatusDistance = maxRangeTxt.invoke()
        result.evRangeAssistStatusValue = (evRangeAssistStatus)
        result.isDepartureStatusVisible = departureStatusVisible
        result.currentStatusDistance = electricRangeTxt.invoke()
        result.departureStatusLabel = departureTimeStatusLabel.invoke()
        result.departureTimeByDepartureProfile = departureTimeByDepartureProfile.invoke()
        result.leftDoughnutChart = (currentStatusChart.invoke())
        result.rightDoughnutChart = (departureStatusChart.invoke())
        return result
    }

    /**
     * Example: 450 minutes becomes 27,000,000 ms and goes to TimeUtil.formatTime with flags false
     * and true; null gives an empty string.
     */
    fun formatTimeFromMidnight(timeFromMidnightInMinutes: Int?): String {
        timeFromMidnightInMinutes ?: return ""

        val milliseconds = TimeUnit.MINUTES.toMillis(timeFromMidnightInMinutes.toLong())

        return TimeUtil.formatTime(milliseconds, false, true)
    }

    /**
     * Recomputed on each read from the current vehicle, so it follows the latest departuretime
     * value; empty when none is set.
     */
    private val departureTimeString: String
        get() {
            val departureTime = vehicle?.departuretime?.value ?: return ""
            return formatTimeFromMidnight(departureTime)
        }

}

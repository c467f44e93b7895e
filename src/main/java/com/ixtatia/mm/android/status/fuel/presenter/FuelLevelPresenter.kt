/*
 * Turns the selected vehicle's fuel data and feature enablements into text, colour, icon,
 * percentage and visibility values for a fuel-level view. fetchVehicleData pairs the enablement
 * list for the current VIN with the composite user. It stores the enablements, the derived flags
 * and the vehicle, builds a FuelStatus, then calls refreshFuelStatus and notifies the view.
 * refreshFuelStatus rebuilds FuelStatus on each user emission and starts the stale data monitor.
 * Until the first fetch delivers, every getter returns a fallback, and onInitialize must run first
 * because the injected fields are lateinit.
 */
package com.ixtatia.mm.android.status.fuel.presenter

import android.support.v4.util.Pair
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.StaleDataMonitor
import com.ixtatia.mm.android.common.data.units.DistanceUnit
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute
import com.ixtatia.mm.android.features.json.Feature
import com.ixtatia.mm.android.repositories.bff.GatewayRepository
import com.ixtatia.mm.android.repositories.bff.model.Enablement
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement
import com.ixtatia.mm.android.settings.AppPreferences
import com.ixtatia.mm.android.status.FuelBatteryCustomAdapter
import com.ixtatia.mm.android.status.statusitems.FuelStatus
import com.ixtatia.mm.android.status.statusitems.StatusItem
import com.ixtatia.mm.android.status.units.MeasurementProvider
import com.ixtatia.mm.android.status.units.UnitProvider
import com.ixtatia.mm.android.user.CompositeDataStore
import com.ixtatia.mm.android.user.CompositeUser
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.util.BasePresenter
import com.ixtatia.mm.android.util.FeatureStatusUtil
import com.ixtatia.mm.android.util.NetworkFailureToastHandler
import com.ixtatia.mm.android.util.ifBothNotNull
import com.ixtatia.mm.android.vehicle.CompositeVehicle
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.DepartureProfile
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.ElectricChargingStatus
import javax.inject.Inject
import org.pmw.tinylog.Logger
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers

class FuelLevelPresenter(listener: IFuelLevelListener) : BasePresenter<IFuelLevelListener>(null, listener) {
    @Inject
    lateinit var compositeDataStore: CompositeDataStore
    @Inject
    lateinit var networkFailureToastHandler: NetworkFailureToastHandler
    @Inject
    lateinit var unitProvider: UnitProvider
    @Inject
    lateinit var gatewayRepository: GatewayRepository
    @Inject
    lateinit var appPreferences: AppPreferences
    @Inject
    lateinit var staleDataMonitor: StaleDataMonitor
    @Inject
    lateinit var measurementProvider: MeasurementProvider

    /**
     * Written only inside the subscriptions, so it stays null until the first fetch emits.
     */
    var vehicle: CompositeVehicle? = null
        private set
    private var fuelStatus: FuelStatus? = null
    private var featureEnablements: List<FeatureEnablement>? = null
    private var enablement: Enablement? = null
    /**
     * Stays false until the fetch, so the refuel text and the range-critical warning stay off
     * before data arrives.
     */
    private var rangeCriticalToggleEnabled: Boolean = false

    /**
     * False while the vehicle or the enablements are null. It is also hidden when charging clima
     * control is not enabled or either vehicle value is missing. It is hidden too when the profile
     * is NONE and charging is unplugged, ended or failed. Any other pairing shows it, e.g. profile
     * NONE with some other charging status gives true.
     */
    private val isDepartureStatusVisible: Boolean
        get() = ifBothNotNull(vehicle, featureEnablements) { vehicle, featureStatus ->
            when {
                !(FuelBatteryCustomAdapter.isChargingClimaControlEnabled(featureStatus) && vehicle.departureProfile != null && vehicle.electricChargingStatus != null) -> false
                DepartureProfile.NONE == vehicle.departureProfile?.value && ElectricChargingStatus.CHARGE_CABLE_UNPLUGGED == vehicle.electricChargingStatus?.value -> false
                DepartureProfile.NONE == vehicle.departureProfile?.value && ElectricChargingStatus.END_OF_CHARGE == vehicle.electricChargingStatus?.value -> false
                DepartureProfile.NONE == vehicle.departureProfile?.value && ElectricChargingStatus.CHARGE_FAILURE == vehicle.electricChargingStatus?.value -> false
                else -> true
            }
        } ?: false

    override fun onInitialize() {
        // Fills the lateinit fields; touching them before this throws.
        OscarApplication.getInstance().oscarComponent.inject(this)
    }

    /**
     * Needs both the departure status section visible and a departure time present.
     */
    fun isDepartureTimeVisible(): Boolean {
        return isDepartureStatusVisible && vehicle?.departureTimeUtc != null
    }

    /**
     * Checks run in priority order: missing data first, then the range-critical refuel text
     * overrides any status. After that, WARNING maps to low, NORMAL to normal and any other status
     * to no data.
     */
    fun getFuelStatusText(): String {
        if (vehicle == null || fuelStatus == null) {
            return AppResources.getString(R.string.Global_NoData)
        }

        // Same condition as isRangeCriticalWarning.
        if (rangeCriticalToggleEnabled && vehicle?.isLiquidRangeCritical == true && vehicle?.isLiquidRangeSkipIndication == true) {
            return AppResources.getString(R.string.VehicleStatus_FuelLevel_Please_Refuel)
        }

        val fuelStatusText = if (fuelStatus?.status === StatusItem.Status.WARNING) {
            AppResources.getString(R.string.VehicleStatus_FuelLevel_Low)
        } else if (fuelStatus?.status === StatusItem.Status.NORMAL) {
            AppResources.getString(R.string.VehicleStatus_FuelLevel_Normal)
        } else {
            AppResources.getString(R.string.Global_NoData)
        }

        return fuelStatusText
    }

    /**
     * Starts as white, which is kept when fuelStatus is null or its status is neither WARNING nor
     * NORMAL. The chosen colour resource id is resolved to a colour value.
     */
    fun getFuelStatusColor(): Int {
        var fuelStatusColor = R.color.white
        val currentFuelStatus = fuelStatus
        if (currentFuelStatus != null) {
            if (currentFuelStatus.status === StatusItem.Status.WARNING) {
                fuelStatusColor = R.color.mainRed
            } else if (currentFuelStatus.status === StatusItem.Status.NORMAL) {
                fuelStatusColor = R.color.mainYellow
            }
        }

        return AppResources.getColor(fuelStatusColor)
    }

    /**
     * A null fuelStatus falls to the normal icon.
     */
    fun getFuelStatusIcon(): Int {
        return if (fuelStatus?.status === StatusItem.Status.WARNING) {
            R.drawable.icon_dash_fuel_leafpage_warning
        } else {
            R.drawable.icon_dash_fuel_leafpage
        }
    }

    fun getCurrentStatusLabel(): String {
        return AppResources.getString(R.string.VehicleStatus_FuelLevel_Current_Status)
    }

    /**
     * A missing vehicle or attribute, or a null from returnValueIfValidAndNotNull, yields 0, so
     * the result is never null despite the Int? type.
     */
    fun getFuelLevelPercent(): Int? {
        return vehicle?.fuelLevelPercent?.returnValueIfValidAndNotNull() ?: 0
    }

    fun getFuelRangeText(): String {
        // Converts to the user's distance unit. With no range, it formats a 0 km value marked
        // INVALID instead.
        val fuelRange = if (vehicle != null && vehicle?.fuelRange != null) {
            ValueWithDistance.convert(vehicle?.fuelRange, unitProvider.distanceUnit)
        } else {
            ValueWithDistance(0.0, VehicleAttribute.VehicleAttributeStatus.INVALID, DistanceUnit.KILOMETERS)
        }
        return measurementProvider.formatDistance(fuelRange, false)
    }

    /**
     * Also needs the combined enablement to be exactly ACTIVATED. It is suppressed while the
     * range-critical warning applies.
     */
    fun isPluginHybridActivated(): Boolean {
        return vehicle?.isPluginHybridVehicle == true &&
                enablement === Enablement.ACTIVATED && !isRangeCriticalWarning()
    }

    fun isRangeCriticalWarning(): Boolean {
        return rangeCriticalToggleEnabled &&
            vehicle?.isLiquidRangeCritical == true && vehicle?.isLiquidRangeSkipIndication == true
    }

    /**
     * Falls back to 0 the same way getFuelLevelPercent does.
     */
    fun getOverallRangePercent(): Int? {
        return vehicle?.overallRangeLiquidAndElectricPercent?.returnValueIfValidAndNotNull() ?: 0
    }

    fun getOverallFuelRangeText(): String {
        // Prefers the text FuelStatus already computed. Otherwise it formats the same invalid 0 km
        // placeholder used by getFuelRangeText.
        return (fuelStatus?.let { it.rangeText } ?: measurementProvider.formatDistance(ValueWithDistance(0.0, VehicleAttribute.VehicleAttributeStatus.INVALID, DistanceUnit.KILOMETERS), false))
    }

    fun fetchVehicleData() {
        // Only checks that the returned observables are non-null; the zip below requests both
        // sources again.
        if (compositeDataStore.observeCompositeUser() == null || gatewayRepository.loadFeatureEnablements(appPreferences.currentVehicleVin) == null) {
            Logger.error("compositeDataStore or getMostRecentUserIfNotNull() is null!")
        } else {
            // zip waits for one item from each source and pairs them. Work is subscribed on the io
            // scheduler, and results land on the main thread where the fields and the view are
            // touched.
            var sub = Observable.zip<List<FeatureEnablement>, CompositeUser, Pair<List<FeatureEnablement>, CompositeUser>>(
                    gatewayRepository.loadFeatureEnablements(appPreferences.currentVehicleVin),
                    compositeDataStore.observeCompositeUser(),
                    Func2 { featureEnablementList, compositeUser -> Pair(featureEnablementList, compositeUser) })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        featureEnablements = it.first
                        // Combines CHARGING_CLIMA_CONTROL and REMOTE_STATUS. The result feeds
                        // isPluginHybridActivated and the phenotype passed to FuelStatus.
                        enablement = FeatureStatusUtil.getCombinedEnablement(featureEnablements, Feature.FeatureName.CHARGING_CLIMA_CONTROL, Feature.FeatureName.REMOTE_STATUS)
                        vehicle = it.second?.selectedVehicle

                        // True only when the toggle's enablement is exactly ACTIVATED.
                        rangeCriticalToggleEnabled = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.REMOTE_STATUS_RANGE_CRITICAL_TOGGLE.name) == Enablement.ACTIVATED

                        // Built after the toggle and enablement are set so it sees their current
                        // values.
                        fuelStatus = FuelStatus(
                                vehicle, unitProvider, FeatureStatusUtil.toPhenotype(enablement), measurementProvider, rangeCriticalToggleEnabled)
                        // Must follow the assignments above, because refreshFuelStatus does
                        // nothing while featureEnablements or fuelStatus is null.
                        refreshFuelStatus()
                        view?.onFuelLevelLoaded()
                    }, { view.onFuelLevelError() })
            // Tracked so unsubscribe can dispose it.
            addSubscription(sub)
        }
    }

    /**
     * Only the vehicle is refreshed; enablement and the toggle keep their values from the last
     * fetch. Each call adds another subscription and starts the monitor again. Errors go to the
     * network failure toast handler rather than to the view.
     */
    fun refreshFuelStatus() {
        if (featureEnablements != null && fuelStatus != null) {
            var sub = compositeDataStore.userSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ user ->
                        vehicle = user.selectedVehicle
                        fuelStatus = FuelStatus(
                                vehicle, unitProvider, FeatureStatusUtil.toPhenotype(enablement), measurementProvider, rangeCriticalToggleEnabled)
                        view?.onFuelLevelLoaded()
                    }, { networkFailureToastHandler.call(it) })
            addSubscription(sub)
            // Paired with stopStaleDataMonitor, which callers must invoke separately.
            staleDataMonitor.start("FuelBatteryActivity")
        }
    }

    /**
     * Disposes every subscription added by fetchVehicleData and refreshFuelStatus, but leaves the
     * stale data monitor running.
     */
    fun unsubscribe() {
        clearSubscriptions()
    }

    fun stopStaleDataMonitor() {
        staleDataMonitor.stop()
    }
}

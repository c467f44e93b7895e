/*
 * Builds the hydrogen and overall range screen for the selected vehicle from two asynchronous
 * sources: the user subject in the composite data store and the feature enablements loaded for the
 * current VIN. refresh starts both loads, and whichever finishes stores its part of the shared
 * state (vehicle, enablement, featureEnablements, hydrogenStatus) and pushes a fresh
 * HydrogenViewModel to the view. createViewModel derives every field from that state, using zero
 * or an INVALID kilometre value when data is missing. onInitialize must run before refresh,
 * because until it injects them the lateinit fields throw when accessed.
 */
package com.ixtatia.mm.android.status.hydrogen.presenter

import com.ixtatia.mm.android.OscarApplication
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
import com.ixtatia.mm.android.status.hydrogen.model.HydrogenViewModel
import com.ixtatia.mm.android.status.statusitems.HydrogenStatus
import com.ixtatia.mm.android.status.units.MeasurementProvider
import com.ixtatia.mm.android.status.units.UnitProvider
import com.ixtatia.mm.android.user.CompositeDataStore
import com.ixtatia.mm.android.user.CompositeUser
import com.ixtatia.mm.android.util.BasePresenter
import com.ixtatia.mm.android.util.FeatureStatusUtil
import com.ixtatia.mm.android.util.NetworkFailureToastHandler
import com.ixtatia.mm.android.util.ifBothNotNull
import com.ixtatia.mm.android.vehicle.CompositeVehicle
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData
import javax.inject.Inject
import org.pmw.tinylog.Logger

class HydrogenLevelPresenter(listener: IHydrogenLevelContract.IHydrogenLevelListener) : BasePresenter<IHydrogenLevelContract.IHydrogenLevelListener>(null, listener), IHydrogenLevelContract.IHydrogenLevelPresenter {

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
     * Set only by applyUser, so enablements that arrive before the first user emission are stored
     * but not shown until the user subject emits.
     */
    private var vehicle: CompositeVehicle? = null
    private var hydrogenStatus: HydrogenStatus? = null
    private var featureEnablements: List<FeatureEnablement>? = null
    /**
     * Combined enablement of CHARGING_CLIMA_CONTROL and REMOTE_STATUS; it stays null until the
     * gateway load succeeds and never gets set when there is no current VIN.
     */
    private var enablement: Enablement? = null

    /**
     * NORMAL only when both vehicle and hydrogenStatus are set, otherwise INVALID.
     */
    enum class CurrentState {
        NORMAL,
        INVALID
    }

    override fun onDestroy() {
        // Stops the monitor started in subscribeToUser before the subscriptions are dropped.
        staleDataMonitor.stop();
        clearSubscriptions()
    }

    /**
     * Reads whatever enablement loadFeatureEnablements has stored by now. On the first refresh the
     * two loads run side by side, so it can still be null here. The model is rebuilt when the
     * user subject emits again or when the feature enablements arrive.
     */
    private fun applyUser(user: CompositeUser) {
        vehicle = user.selectedVehicle
        val phenotype = FeatureStatusUtil.toPhenotype(enablement)
        hydrogenStatus = HydrogenStatus(vehicle, unitProvider, phenotype, measurementProvider)
        view.onHydrogenLevelLoaded(createViewModel())
    }

    private fun hasVehicleAndRange(vehicle: CompositeVehicle?, range: ValueWithDistance?): Boolean {
        return vehicle != null && range != null
    }


    private fun getCurrentState() =
            if (vehicle != null && hydrogenStatus != null) {
                HydrogenLevelPresenter.CurrentState.NORMAL
            } else {
                HydrogenLevelPresenter.CurrentState.INVALID
            }

    /**
     * A missing vehicle, attribute or value all read as 0 percent.
     */
    private fun getHydrogenLevelPercent() = vehicle?.hydrogenLevelPercent?.value
            ?: 0

    /**
     * Converts the hydrogen range into the user's distance unit; with no vehicle, no range
     * attribute or a null range value, it falls back to 0.0 km marked INVALID.
     */
    private fun getHydrogenRangeValue() = vehicle?.let { v ->
        v.hydrogenRange?.value?.let {
            ValueWithDistance.convert(vehicle?.hydrogenRange, unitProvider.distanceUnit)
        }
                ?: ValueWithDistance(0.0, VehicleAttribute.VehicleAttributeStatus.INVALID, DistanceUnit.KILOMETERS)
    } ?: ValueWithDistance(0.0, VehicleAttribute.VehicleAttributeStatus.INVALID, DistanceUnit.KILOMETERS)

    /**
     * Needs both a VALID electric range and an ACTIVATED enablement, so a VALID range still gives
     * false while the enablements have not loaded.
     */
    private fun isElectricRangeValid() = vehicle?.electricRange?.status == VehicleAttribute.VehicleAttributeStatus.VALID
            && enablement == Enablement.ACTIVATED

    private fun getOverallLevelPercent() = vehicle?.hydrogenElectricOverallLevelPercent?.value
            ?: 0

    /**
     * Takes the overall range from hydrogenStatus rather than from the vehicle, so it stays
     * INVALID until applyUser or the enablement callback has built one.
     */
    private fun getOverallElectricRange(): ValueWithDistance =
            hydrogenStatus?.let { it.rangeValue }
                    ?: ValueWithDistance(0.0, VehicleAttribute.VehicleAttributeStatus.INVALID, DistanceUnit.KILOMETERS)

    /**
     * False unless vehicle and featureEnablements are both loaded, clima control is enabled, and
     * both the departure profile and the charging status are present. A NONE profile hides it with
     * an unplugged cable, end of charge or charge failure; for example NONE with END_OF_CHARGE
     * gives false, while NONE with any other status gives true.
     */
    private fun isDepartureTimeVisible(): Boolean {
        return ifBothNotNull(vehicle, featureEnablements) { vehicle, featureStatus ->
            FuelBatteryCustomAdapter.isChargingClimaControlEnabled(featureStatus)
                    && vehicle.departureProfile != null
                    && vehicle.electricChargingStatus != null
                    && !(
                    (DynamicVehicleData.DepartureProfile.NONE == vehicle.departureProfile?.value
                            && DynamicVehicleData.ElectricChargingStatus.CHARGE_CABLE_UNPLUGGED == vehicle.electricChargingStatus?.value
                            )
                            || (DynamicVehicleData.DepartureProfile.NONE == vehicle.departureProfile?.value
                            && DynamicVehicleData.ElectricChargingStatus.END_OF_CHARGE == vehicle.electricChargingStatus?.value
                            )
                            || (DynamicVehicleData.DepartureProfile.NONE == vehicle.departureProfile?.value
                            && DynamicVehicleData.ElectricChargingStatus.CHARGE_FAILURE == vehicle.electricChargingStatus?.value)
                    )
        } ?: false
    }

    /**
     * True when the vehicle or its hydrogen range is missing, or when the status is NOT_AVAILABLE.
     */
    private fun isHydrogenRangeNotAvailable() = !hasVehicleAndRange(vehicle, vehicle?.hydrogenRange) || vehicle?.hydrogenRange?.status == VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE

    /**
     * Only reports INVALID when a range is present, so a missing range counts as not available,
     * not invalid.
     */
    private fun isHydrogenRangeInvalid() = hasVehicleAndRange(vehicle, vehicle?.hydrogenRange) && vehicle?.hydrogenRange?.status == VehicleAttribute.VehicleAttributeStatus.INVALID

    private fun createViewModel(): HydrogenViewModel {
        // The arguments are positional and must keep the constructor's order.
        return HydrogenViewModel(
                getHydrogenLevelPercent(),
                getOverallLevelPercent(),
                getHydrogenRangeValue(),
                getOverallElectricRange(),
                getCurrentState(),
                isElectricRangeValid(),
                isDepartureTimeVisible(),
                isHydrogenRangeInvalid(),
                isHydrogenRangeNotAvailable())
    }

    override fun refresh() {
        // Both loads start at once and finish in either order; each result callback rebuilds the
        // model, so the later one wins.
        loadFeatureEnablements()
        loadData()
    }

    override fun onInitialize() {
        val oscarApplication = OscarApplication.getInstance();
        oscarApplication.getOscarComponent().inject(this);
    }

    private fun loadData() {
        subscribeToUser()
    }

    private fun subscribeToUser() {
        // observeOn main keeps applyUser's view call on the main thread, and subscribeOn io moves
        // the subscription work off it.
        addSubscription(compositeDataStore.userSubject
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(
                        { user -> applyUser(user) },
                        // hands the failure to the injected handler, which shows the connection error
                        { networkFailureToastHandler.call(it) }))
        // The monitor stopped in onDestroy is started here with this tag on every refresh.
        staleDataMonitor.start("FuelBatteryActivity")
    }


    private fun loadFeatureEnablements() {
        // Without a VIN the enablement stays null, so the phenotype is built from null and
        // isElectricRangeValid stays false.
        if (appPreferences.currentVehicleVin == null) {
            Logger.error("FeatureStatusRepository, appPreferences or vin is null!")
        } else {
            val vin = appPreferences.currentVehicleVin
            // The callbacks run on the main scheduler, as applyUser does, so they share the fields
            // with it on one thread.
            addSubscription(gatewayRepository.loadFeatureEnablements(vin)
                    .toSingle()
                    .observeOn(mainScheduler)
                    .subscribe(
                            { featureEnablements ->
                                this.enablement = FeatureStatusUtil.getCombinedEnablement(featureEnablements,
                                        Feature.FeatureName.CHARGING_CLIMA_CONTROL, Feature.FeatureName.REMOTE_STATUS)
                                // Stored alongside enablement, because isDepartureTimeVisible
                                // reads the raw list while the phenotype and isElectricRangeValid
                                // use the combined value.
                                this.featureEnablements = featureEnablements
                                // Rebuilds hydrogenStatus with the new phenotype only once a
                                // vehicle is known; otherwise applyUser picks up the stored
                                // enablement later.
                                vehicle?.let {
                                    hydrogenStatus = HydrogenStatus(it, unitProvider, FeatureStatusUtil.toPhenotype(enablement), measurementProvider)
                                    view.onHydrogenLevelLoaded(createViewModel())
                                }
                            },
                            { e ->
                                view.onError(e, "Cannot load FeatureStatusRepository")
                            }))
        }
    }
}

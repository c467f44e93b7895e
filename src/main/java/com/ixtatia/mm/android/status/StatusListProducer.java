/*
 * Builds the list of vehicle status tiles from a vehicle snapshot and its feature enablements,
 * plus a shorter dashboard list made from that list. The constructor fetches five command pollers
 * once and reuses them for every update. updateStatusItems must run first: it stores the vehicle,
 * country code, enablements and configuration, creates one item for each status whose feature is
 * not INVISIBLE and whose data is present, sorts them and keeps the result. getStatusItems hands
 * out copies of that result. getDashboardStatusItems takes such a copy, groups it into energy,
 * collapsed and action items, and appends a closing see-all item.
 */
package com.ixtatia.mm.android.status;

import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithUnit;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.status.statusitems.AuxHeatStatus;
import com.ixtatia.mm.android.status.statusitems.BrakeFluidStatus;
import com.ixtatia.mm.android.status.statusitems.BrakeLiningsStatus;
import com.ixtatia.mm.android.status.statusitems.CarAlarmStatus;
import com.ixtatia.mm.android.status.statusitems.ChargeStatus;
import com.ixtatia.mm.android.status.statusitems.CollisionAlarmStatus;
import com.ixtatia.mm.android.status.statusitems.ConnectedServiceStatus;
import com.ixtatia.mm.android.status.statusitems.CoolantStatus;
import com.ixtatia.mm.android.status.statusitems.DashboardSeeAllStatus;
import com.ixtatia.mm.android.status.statusitems.DashboardSummaryStatus;
import com.ixtatia.mm.android.status.statusitems.DoorsStatus;
import com.ixtatia.mm.android.status.statusitems.EngineStatus;
import com.ixtatia.mm.android.status.statusitems.FuelStatus;
import com.ixtatia.mm.android.status.statusitems.HydrogenStatus;
import com.ixtatia.mm.android.status.statusitems.LastTripStatus;
import com.ixtatia.mm.android.status.statusitems.LockStatus;
import com.ixtatia.mm.android.status.statusitems.MainBatteryStatus;
import com.ixtatia.mm.android.status.statusitems.NextServiceStatus;
import com.ixtatia.mm.android.status.statusitems.ParkingBrakeStatus;
import com.ixtatia.mm.android.status.statusitems.PreconditionV2Status;
import com.ixtatia.mm.android.status.statusitems.RooftopStatus;
import com.ixtatia.mm.android.status.statusitems.StarterBatteryStatus;
import com.ixtatia.mm.android.status.statusitems.StatusItem;
import com.ixtatia.mm.android.status.statusitems.SunroofStatus;
import com.ixtatia.mm.android.status.statusitems.TirePressureStatus;
import com.ixtatia.mm.android.status.statusitems.TrunkStatus;
import com.ixtatia.mm.android.status.statusitems.WashFluidStatus;
import com.ixtatia.mm.android.status.statusitems.WindowStatus;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;
import com.ixtatia.mm.android.vha.polling.AuxHeatCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.CarAlarmCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.DoorStatusCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.PreconditionCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.RemoteEngineCommandStatePoller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StatusListProducer {
    /**
     * Sorted result of the last updateStatusItems call, replaced as a whole on each call; it stays
     * null until the first call, which is why getStatusItems checks for null.
     */
    private List<StatusItem> statusItems;
    /**
     * Set by updateStatusItems and read later by addStatusItems, the availability helpers and
     * getDashboardStatusItems, so those only work after an update.
     */
    private CompositeVehicle vehicle;
    private String countryCode;
    private List<FeatureEnablement> featureEnablements;
    private Configuration configuration;
    /**
     * Trips toggle captured during updateStatusItems; getDashboardStatusItems reads it to decide
     * whether the last-trip item may join the action items.
     */
    private Enablement tripsEnablement;
    private UnitProvider unitProvider;
    private LinkoutUrlProvider linkoutUrlProvider;
    private MeasurementProvider measurementProvider;
    /**
     * The pollers are fetched once in the constructor and passed to every item created for their
     * command, so items from different updates share the same poller instance.
     */
    private AuxHeatCommandStatePoller auxHeatPoller;
    private DoorStatusCommandStatePoller doorStatusPoller;
    private PreconditionCommandStatePoller preconditionPoller;
    private CarAlarmCommandStatePoller carAlarmPoller;
    private RemoteEngineCommandStatePoller remoteEnginePoller;

    public StatusListProducer(IVehicleCommandContract.ICommandManager commandManager, UnitProvider unitProvider, LinkoutUrlProvider linkoutUrlProvider, MeasurementProvider measurementProvider) {
        this.unitProvider = unitProvider;
        this.linkoutUrlProvider = linkoutUrlProvider;
        this.measurementProvider = measurementProvider;
        // getPoller is looked up by class and its result cast to that same class, so each field
        // holds the poller registered for its own command type.
        auxHeatPoller = (AuxHeatCommandStatePoller) commandManager.getPoller(AuxHeatCommandStatePoller.class);
        doorStatusPoller = (DoorStatusCommandStatePoller) commandManager.getPoller(DoorStatusCommandStatePoller.class);
        preconditionPoller = (PreconditionCommandStatePoller) commandManager.getPoller(PreconditionCommandStatePoller.class);
        carAlarmPoller = (CarAlarmCommandStatePoller) commandManager.getPoller(CarAlarmCommandStatePoller.class);
        remoteEnginePoller = (RemoteEngineCommandStatePoller) commandManager.getPoller(RemoteEngineCommandStatePoller.class);
    }

    /**
     * Orders valid before invalid, using only isDataValidAndActivated(). Other differences leave
     * items tied.
     */
    private static int compareItems(StatusItem e1, StatusItem e2) {
        // Boolean.compare ranks true above false, and the minus sign reverses that so valid items
        // come first. Because Collections.sort is stable, tied items keep the order they were
        // collected in. For example, [Engine invalid, Lock valid, AuxHeat valid] becomes [Lock,
        // AuxHeat, Engine].
        return -Boolean.compare(e1.isDataValidAndActivated(), e2.isDataValidAndActivated());
    }

    /**
     * Adds the plain read-only status items, each only when its vehicle attribute is available,
     * and gives all of them the same phenotype. Trunk, doors, windows and sunroof also receive the
     * feature enablements, and trunk also receives the country code. The items are appended in the
     * order of the checks below, but updateStatusItems sorts them afterwards.
     */
    private void addStatusItems(List<StatusItem> statusItems, Phenotype phenotype) {
        // Tire pressure counts as present when any one of the relevant tire attributes is
        // available, not only when all of them are.
        if (hasTirePressureData()) {
            statusItems.add(new TirePressureStatus(vehicle, phenotype));
        }

        if (isAttributeAvailable(vehicle.getWarningBrakeLineWear())) {
            statusItems.add(new BrakeLiningsStatus(vehicle, phenotype));
        }

        if (isAttributeAvailable(vehicle.getWarningBrakeFluid())) {
            statusItems.add(new BrakeFluidStatus(vehicle, phenotype));
        }

        if (isAttributeAvailable(vehicle.getParkingBrakeStatus())) {
            statusItems.add(new ParkingBrakeStatus(vehicle, phenotype));
        }

        if (isAttributeAvailable(vehicle.getWarningCoolantLevelLow())) {
            statusItems.add(new CoolantStatus(vehicle, phenotype));
        }

        if (isAttributeAvailable(vehicle.getTrunkClosed())) {
            statusItems.add(new TrunkStatus(vehicle, countryCode, phenotype, featureEnablements));
        }

        if (isAttributeAvailable(vehicle.getDoorsClosed())) {
            statusItems.add(new DoorsStatus(vehicle, phenotype, featureEnablements));
        }

        if (isAttributeAvailable(vehicle.getVehicleWindowsClosed())) {
            statusItems.add(new WindowStatus(vehicle, phenotype, featureEnablements));
        }

        if (isAttributeAvailable(vehicle.getRooftopStatus())) {
            statusItems.add(new RooftopStatus(vehicle, phenotype));
        }

        if (isAttributeAvailable(vehicle.getSunroofStatus())) {
            statusItems.add(new SunroofStatus(vehicle, phenotype, featureEnablements));
        }

        if (isAttributeAvailable(vehicle.getWarningWashWater())) {
            statusItems.add(new WashFluidStatus(vehicle, phenotype));
        }

        // The last-trip item depends on trip start values that match the drive type, not on a
        // single attribute.
        if (hasTripStatistics()) {
            statusItems.add(new LastTripStatus(vehicle, phenotype));
        }
    }

    /**
     * Copies each element of fromList whose runtime class is exactly the given class, keeping the
     * list order. Because it uses equals on getClass(), a subclass instance does not match, and
     * fromList is left unchanged.
     */
    private void collectItemsOfType(List<StatusItem> fromList, List<StatusItem> toList, Class<? extends StatusItem> coolantStatusItemClass) {
        for (StatusItem statusItem : fromList) {
            if (statusItem.getClass().equals(coolantStatusItemClass)) {
                toList.add(statusItem);
            }
        }
    }

    /**
     * An attribute counts as available unless it is null, has a null status or is NOT_AVAILABLE,
     * so INVALID or NOT_RECEIVED values still pass and their item is still shown.
     */
    private boolean isValueAvailable(ValueWithUnit valueWithUnit) {
        return valueWithUnit != null && valueWithUnit.getStatus() != null && valueWithUnit.getStatus() != VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE;
    }

    private boolean isAttributeAvailable(VehicleAttribute vehicleAttribute) {
        return vehicleAttribute != null && vehicleAttribute.getStatus() != null && vehicleAttribute.getStatus() != VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE;
    }

    /**
     * The plug-in hybrid branch is tested before the electric one, so a vehicle reporting both is
     * judged by liquid consumption and plug-in driven time. Average speed is accepted in all three
     * branches, so any non-null average speed start value is enough.
     */
    private boolean hasTripStatistics() {
        if (vehicle.isPluginHybridVehicle()) {
            return vehicle.getLiquidConsumptionStart() != null ||
                    vehicle.getDrivenTimePlugInStart() != null ||
                    vehicle.getAverageSpeedStart() != null;
        } else if (vehicle.isElectricVehicle()) {
            return vehicle.getElectricConsumptionStart() != null ||
                    vehicle.getDrivenTimeStart() != null ||
                    vehicle.getAverageSpeedStart() != null;
        } else {
            return vehicle.getLiquidConsumptionStart() != null ||
                    vehicle.getDrivenTimeStart() != null ||
                    vehicle.getAverageSpeedStart() != null;
        }
    }

    /**
     * Uses the same availability rule as isAttributeAvailable. It returns true at the first
     * available attribute and false when the list is empty or none is available.
     */
    private boolean hasTirePressureData() {
        for (VehicleAttribute vehicleAttribute : vehicle.getRelevantTirePressureAttributes()) {
            if (vehicleAttribute != null && vehicleAttribute.getStatus() != null && vehicleAttribute.getStatus() != VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE) {
                return true;
            }
        }

        return false;
    }

    /**
     * The dashboard is built from a copy, so the removeAll below never changes the stored list.
     */
    public List<StatusItem> getDashboardStatusItems() {
        List<StatusItem> statusItems = getStatusItems();
        List<StatusItem> statusItemsDashboard = new ArrayList<>();
        List<StatusItem> collapsedItems = new ArrayList<>();
        for (StatusItem statusItem : statusItems) {
            // Items that are valid and expandable are pulled into their own group; they are either
            // shown directly or replaced by a summary.
            if (statusItem.isDataValidAndActivated() && statusItem.isExpandable()) {
                collapsedItems.add(statusItem);
            }
        }
        // Charge, fuel and hydrogen go first, in that order. They are taken from the full list,
        // before the collapsed items are removed.
        collectItemsOfType(statusItems, statusItemsDashboard, ChargeStatus.class);
        collectItemsOfType(statusItems, statusItemsDashboard, FuelStatus.class);
        collectItemsOfType(statusItems, statusItemsDashboard, HydrogenStatus.class);
        // Removing the collapsed items here keeps them out of the action items collected below.
        statusItems.removeAll(collapsedItems);
        // One or two collapsed items are shown as they are. Three or more are replaced by a single
        // summary item carrying the count, so five collapsed items become one
        // DashboardSummaryStatus built with 5. With none, nothing is added.
        if (!collapsedItems.isEmpty() && collapsedItems.size() <= 2) {
            statusItemsDashboard.addAll(collapsedItems);
        } else if (collapsedItems.size() > 2) {
            statusItemsDashboard.add(new DashboardSummaryStatus(vehicle, collapsedItems.size()));
        }

        // Action items are gathered type by type in a fixed order, and that order is what breaks
        // ties in the validity sort below.
        List<StatusItem> actionItems = new ArrayList<>();
        collectItemsOfType(statusItems, actionItems, EngineStatus.class);
        collectItemsOfType(statusItems, actionItems, LockStatus.class);
        collectItemsOfType(statusItems, actionItems, AuxHeatStatus.class);
        collectItemsOfType(statusItems, actionItems, PreconditionV2Status.class);
        collectItemsOfType(statusItems, actionItems, CarAlarmStatus.class);
        collectItemsOfType(statusItems, actionItems, CollisionAlarmStatus.class);
        collectItemsOfType(statusItems, actionItems, TirePressureStatus.class);
        collectItemsOfType(statusItems, actionItems, StarterBatteryStatus.class);
        // The last-trip item appears on the dashboard only when the trips toggle is exactly
        // ACTIVATED. Any other value, null included, leaves it out.
        if (tripsEnablement == Enablement.ACTIVATED) {
            collectItemsOfType(statusItems, actionItems, LastTripStatus.class);
        }

        Collections.sort(actionItems, (e1, e2) -> compareItems(e1, e2));
        for (StatusItem statusItem : actionItems) {
            statusItemsDashboard.add(statusItem);
        }

        // The see-all item is always last, even when no other item was added.
        statusItemsDashboard.add(new DashboardSeeAllStatus(vehicle));

        return statusItemsDashboard;
    }

    /**
     * Rebuilds the whole item list from the given snapshot. The stored fields are written first
     * because addStatusItems and the helpers read them instead of taking parameters.
     */
    public void updateStatusItems(CompositeVehicle vehicle,
                                  String countryCode,
                                  List<FeatureEnablement> featureEnablements,
                                  Configuration configuration) {

        this.vehicle = vehicle;
        this.countryCode = countryCode;
        this.featureEnablements = featureEnablements;
        this.configuration = configuration;

        // Each enablement is looked up by feature name. Every check below compares with !=
        // INVISIBLE, so any other value, including null, lets the item be created.
        Enablement remoteDoorLockEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.REMOTE_DOOR_LOCK.name());
        Enablement auxHeatEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.AUX_HEAT.name());
        Enablement climateControlEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.CHARGING_CLIMA_CONTROL.name());
        Enablement starterBatteryEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.STARTER_BATTERY.name());
        Enablement remoteVehicleStatusEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.REMOTE_STATUS.name());
        Enablement collisionAlarmEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.COLLISION_ALARM.name());
        Enablement carAlarmEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.CAR_ALARM.name());
        Enablement remoteEngineStartEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.REMOTE_ENGINE_START.name());
        Enablement climaCoolDown19bToggleEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.CHARGING_CLIMA_CONTROL_19B_TOGGLE.name());
        Enablement vehicleRulesValidationEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.VEHICLE_RULES_VALIDATION.name());
        // Stored in a field and not a local variable because getDashboardStatusItems reads it
        // later.
        tripsEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.TRIPS_TOGGLE.name());
        Enablement connectServiceManagementEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.CONNECT_SERVICE_MANAGEMENT_TOGGLE.name());

        List<StatusItem> statusItems = new ArrayList<>();

        // Charging needs either an available electric range or an available charge percent, and
        // both the remote status and climate control features must not be INVISIBLE.
        boolean chargingDataAvailable = isValueAvailable(this.vehicle.getElectricRange()) || isAttributeAvailable(this.vehicle.getElectricChargePercent());
        if (remoteVehicleStatusEnablement != Enablement.INVISIBLE && climateControlEnablement != Enablement.INVISIBLE && chargingDataAvailable) {
            statusItems.add(new ChargeStatus(this.vehicle, this.unitProvider, featureEnablements, measurementProvider));
        }

        if (remoteEngineStartEnablement != Enablement.INVISIBLE) {
            // Remote engine start is added whenever its feature is visible, with no check on
            // vehicle data.
            statusItems.add(new EngineStatus(this.vehicle, FeatureStatusUtil.toPhenotype(vehicleRulesValidationEnablement), FeatureStatusUtil.toPhenotype(remoteEngineStartEnablement), remoteEnginePoller));
        }

        // Despite its name, this flag covers the fuel range: it is true when the fuel range is
        // INVALID and no fuel level percent is available. For example, an INVALID range with a
        // VALID level percent still goes on to the fuel check, while an INVALID range with a
        // NOT_AVAILABLE percent skips fuel entirely.
        boolean electricRangeInvalid = this.vehicle.getFuelRange() != null &&
                this.vehicle.getFuelRange().getStatus() == VehicleAttribute.VehicleAttributeStatus.INVALID &&
                !isAttributeAvailable(this.vehicle.getFuelLevelPercent());

        if (!electricRangeInvalid) {
            boolean fuelDataAvailable = isValueAvailable(this.vehicle.getFuelRange()) || isAttributeAvailable(this.vehicle.getFuelLevelPercent());

            if (remoteVehicleStatusEnablement != Enablement.INVISIBLE && fuelDataAvailable) {
                Enablement rangeCriticalEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.REMOTE_STATUS_RANGE_CRITICAL_TOGGLE.name());
                // The null check comes before equals, so a missing toggle simply means false.
                boolean rangeCriticalToggleEnabled = rangeCriticalEnablement != null && rangeCriticalEnablement.equals(Enablement.ACTIVATED);
                statusItems.add(new FuelStatus(this.vehicle, this.unitProvider, FeatureStatusUtil.toPhenotype(remoteVehicleStatusEnablement), measurementProvider, rangeCriticalToggleEnabled));
            }
        }

        boolean hydrogenDataAvailable = isValueAvailable(this.vehicle.getHydrogenRange()) || isAttributeAvailable(this.vehicle.getHydrogenLevelPercent());

        if (remoteVehicleStatusEnablement != Enablement.INVISIBLE && hydrogenDataAvailable) {
            statusItems.add(new HydrogenStatus(this.vehicle, this.unitProvider, FeatureStatusUtil.toPhenotype(remoteVehicleStatusEnablement), measurementProvider));
        }

        boolean carAlarmDataAvailable = isAttributeAvailable(this.vehicle.getCarAlarmStatus());

        if (carAlarmEnablement != Enablement.INVISIBLE && carAlarmDataAvailable) {
            statusItems.add(new CarAlarmStatus(this.vehicle, countryCode, FeatureStatusUtil.toPhenotype(carAlarmEnablement), carAlarmPoller));
        }

        // Lock needs both available lock data and a visible remote door lock feature.
        if (isAttributeAvailable(this.vehicle.getVehicleLockStatus()) && remoteDoorLockEnablement != Enablement.INVISIBLE &&
                this.vehicle.getVehicleLockStatus().getStatus() != VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE) {
            statusItems.add(new LockStatus(this.vehicle, FeatureStatusUtil.toPhenotype(remoteDoorLockEnablement), doorStatusPoller));
        }

        // Aux heat, preconditioning and collision alarm depend only on their enablement, so each
        // is created even when the vehicle reports no matching data.
        if (auxHeatEnablement != Enablement.INVISIBLE) {
            statusItems.add(new AuxHeatStatus(this.vehicle, FeatureStatusUtil.toPhenotype(auxHeatEnablement), auxHeatPoller));
        }

        if (climateControlEnablement != Enablement.INVISIBLE) {
            // The cool-down flag is true only for an ACTIVATED 19B toggle.
            statusItems.add(new PreconditionV2Status(this.vehicle, FeatureStatusUtil.toPhenotype(climateControlEnablement), climaCoolDown19bToggleEnablement == Enablement.ACTIVATED, preconditionPoller));
        }

        if (collisionAlarmEnablement != Enablement.INVISIBLE) {
            statusItems.add(new CollisionAlarmStatus(this.vehicle, FeatureStatusUtil.toPhenotype(collisionAlarmEnablement), linkoutUrlProvider.buildDefaultUrl()));
        }

        // Next service is not gated by the remote status enablement. Its phenotype is still
        // derived from that enablement, and the service dashboard URL is built from the VIN and
        // the stored configuration.
        if (isAttributeAvailable(this.vehicle.getServiceIntervalDays()) || isValueAvailable(this.vehicle.getServiceIntervalDistance())) {
            statusItems.add(new NextServiceStatus(vehicle, unitProvider, FeatureStatusUtil.toPhenotype(remoteVehicleStatusEnablement),
                    linkoutUrlProvider.vehicleServiceDashboardUrl(this.vehicle.getVin(), configuration),
                    FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.VEHICLE_SERVICE_DASHBOARD.name()),
                    measurementProvider));
        }

        // add all regular status items
        if (remoteVehicleStatusEnablement != Enablement.INVISIBLE) {
            // When remote status is INVISIBLE, the plain items and both battery items are skipped
            // together.
            addStatusItems(statusItems, FeatureStatusUtil.toPhenotype(remoteVehicleStatusEnablement));

            List<VehicleAttribute.VehicleAttributeStatus> validStatuses = Arrays.asList(
                    VehicleAttribute.VehicleAttributeStatus.NOT_RECEIVED,
                    VehicleAttribute.VehicleAttributeStatus.PENDING_CHANGE,
                    VehicleAttribute.VehicleAttributeStatus.INVALID);

            // Since && binds tighter than ||, the starter battery is shown when its battery status
            // is VALID, or when that status is NOT_RECEIVED, PENDING_CHANGE or INVALID and the
            // low-battery warning is missing or not VALID. For example, an INVALID battery status
            // with a VALID warning fails here and falls through to the main battery check.
            if (starterBatteryEnablement != Enablement.INVISIBLE && this.vehicle.getBatteryStatus() != null &&
                    (this.vehicle.getBatteryStatus().getStatus() == VehicleAttribute.VehicleAttributeStatus.VALID ||
                            validStatuses.contains(this.vehicle.getBatteryStatus().getStatus()) &&
                                    (vehicle.getWarningLowBattery() == null ||
                                            vehicle.getWarningLowBattery().getStatus() != VehicleAttribute.VehicleAttributeStatus.VALID))) {
                StarterBatteryStatus starterBatteryStatusItem = new StarterBatteryStatus(this.vehicle, featureEnablements);
                statusItems.add(starterBatteryStatusItem);
            } else if (vehicle.getWarningLowBattery() != null && vehicle.getWarningLowBattery().getStatus() != VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE) {
                statusItems.add(new MainBatteryStatus(this.vehicle, FeatureStatusUtil.toPhenotype(remoteVehicleStatusEnablement)));
            }
        }

        // Connected service requires ACTIVATED exactly, which is stricter than the visibility
        // checks above.
        if (connectServiceManagementEnablement == Enablement.ACTIVATED) {
            statusItems.add(new ConnectedServiceStatus(vehicle, FeatureStatusUtil.toPhenotype(connectServiceManagementEnablement)));
        }

        // The final order comes from StatusItemComparator, not from the order in which items were
        // added.
        Collections.sort(statusItems, new StatusItemComparator());

        // A new list is assigned, so copies already returned by getStatusItems keep showing the
        // previous result.
        this.statusItems = new ArrayList<>();
        for (StatusItem statusItem : statusItems) {
            this.statusItems.add(statusItem);
        }
    }

    /**
     * Returns a fresh mutable copy each time, so a caller can change it without touching the
     * stored list. Before the first update it returns Collections.emptyList(), which is immutable.
     */
    public List<StatusItem> getStatusItems() {
        if (statusItems != null) {
            return new ArrayList<>(statusItems);
        }

        return Collections.emptyList();
    }

    /**
     * Returns the same poller instance that was passed to every AuxHeatStatus this producer
     * created.
     */
    public AuxHeatCommandStatePoller getAuxHeatPoller() {
        return auxHeatPoller;
    }
}

package com.ixtatia.mm.android.vehicle;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.CarAlarmSensorStatus;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.TirePressureScope;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.TirePressureWarningRDK;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.TrunkState;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.WindowStatus;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown properties in the payload are skipped, so fields added to the JSON later do not fail
 * deserialization of the whole vehicle.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompositeVehicle {

    private String vin;

    /**
     * vehicleWindowsClosed and windowsClosed are separate properties of the same type. Each is
     * filled only from its own JSON key, and neither is computed from the four per-window states,
     * so they can disagree.
     */
    private VehicleAttribute<WindowStatus> vehicleWindowsClosed;
    private VehicleAttribute<WindowStatus> vehicleWindowStateFrontLeft;
    private VehicleAttribute<WindowStatus> vehicleWindowStateFrontRight;
    private VehicleAttribute<WindowStatus> vehicleWindowStateRearLeft;
    private VehicleAttribute<WindowStatus> vehicleWindowStateRearRight;
    private VehicleAttribute<CarAlarmSensorStatus> towProtectionSensorStatus;
    private VehicleAttribute<WindowStatus> windowsClosed;
    private VehicleAttribute<Boolean> vehicleLockStatus;
    private VehicleAttribute<Boolean> tireMarkerFrontLeft;
    private VehicleAttribute<Boolean> tireMarkerFrontRight;
    private VehicleAttribute<Boolean> tireMarkerRearLeft;
    private VehicleAttribute<Boolean> tireMarkerRearRight;

    private VehicleAttribute<Boolean> warningCoolantLevelLow;
    private VehicleAttribute<Boolean> warningLowBattery;
    private VehicleAttribute<Boolean> warningEngineLight;
    private VehicleAttribute<Boolean> warningBrakeFluid;
    private VehicleAttribute<Boolean> warningBrakeLineWear;
    private VehicleAttribute<Boolean> warningWashWater;

    /**
     * trunkClosed and trunkStateRollup are read independently; nothing in this class keeps them
     * consistent.
     */
    private VehicleAttribute<Boolean> trunkClosed;
    private VehicleAttribute<TrunkState> trunkStateRollup;

    private VehicleAttribute<TirePressureScope> tirePressureScope;
    private VehicleAttribute<Boolean> tireWarningPrw;
    private VehicleAttribute<TirePressureWarningRDK> tireWarningRdk;
    /**
     * The rollup is taken as delivered, not derived from the per-tire markers or the PRW and RDK
     * warnings, so it can be null while those are set.
     */
    private VehicleAttribute<Boolean> tireWarningsRollup;

    private VehicleAttribute<Boolean> vehicleTrackingStateHU;

    private VehicleAttribute<Long> vTime;

    public VehicleAttribute<Boolean> getTireMarkerFrontLeft() {
        return tireMarkerFrontLeft;
    }

    public VehicleAttribute<Boolean> getTireMarkerFrontRight() {
        return tireMarkerFrontRight;
    }

    public VehicleAttribute<Boolean> getTireMarkerRearLeft() {
        return tireMarkerRearLeft;
    }

    public VehicleAttribute<Boolean> getTireMarkerRearRight() {
        return tireMarkerRearRight;
    }

    public VehicleAttribute<TirePressureScope> getTirePressureScope() {
        return tirePressureScope;
    }

    public VehicleAttribute<Boolean> getTireWarningPrw() {
        return tireWarningPrw;
    }

    public VehicleAttribute<TirePressureWarningRDK> getTireWarningRdk() {
        return tireWarningRdk;
    }

    public VehicleAttribute<Boolean> getTireWarningsRollup() {
        return tireWarningsRollup;
    }

    public VehicleAttribute<CarAlarmSensorStatus> getTowProtectionSensorStatus() {
        return towProtectionSensorStatus;
    }

    public VehicleAttribute<Boolean> getTrunkClosed() {
        return trunkClosed;
    }

    public VehicleAttribute<TrunkState> getTrunkStateRollup() {
        return trunkStateRollup;
    }

    public VehicleAttribute<Long> getVTime() {
        return vTime;
    }

    public VehicleAttribute<Boolean> getVehicleLockStatus() {
        return vehicleLockStatus;
    }

    public VehicleAttribute<Boolean> getVehicleTrackingStateHU() {
        return vehicleTrackingStateHU;
    }

    public VehicleAttribute<WindowStatus> getVehicleWindowStateFrontLeft() {
        return vehicleWindowStateFrontLeft;
    }

    public VehicleAttribute<WindowStatus> getVehicleWindowStateFrontRight() {
        return vehicleWindowStateFrontRight;
    }

    public VehicleAttribute<WindowStatus> getVehicleWindowStateRearLeft() {
        return vehicleWindowStateRearLeft;
    }

    public VehicleAttribute<WindowStatus> getVehicleWindowStateRearRight() {
        return vehicleWindowStateRearRight;
    }

    public VehicleAttribute<WindowStatus> getVehicleWindowsClosed() {
        return vehicleWindowsClosed;
    }

    public String getVin() {
        return vin;
    }

    public VehicleAttribute<Boolean> getWarningBrakeFluid() {
        return warningBrakeFluid;
    }

    public VehicleAttribute<Boolean> getWarningBrakeLineWear() {
        return warningBrakeLineWear;
    }

    public VehicleAttribute<Boolean> getWarningCoolantLevelLow() {
        return warningCoolantLevelLow;
    }

    public VehicleAttribute<Boolean> getWarningEngineLight() {
        return warningEngineLight;
    }

    public VehicleAttribute<Boolean> getWarningLowBattery() {
        return warningLowBattery;
    }

    public VehicleAttribute<Boolean> getWarningWashWater() {
        return warningWashWater;
    }

    public VehicleAttribute<WindowStatus> getWindowsClosed() {
        return windowsClosed;
    }
}

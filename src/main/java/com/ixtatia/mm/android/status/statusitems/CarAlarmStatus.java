/*
 * Turns a vehicle's car alarm data into a dashboard status item with a status, icon, texts and a
 * click action. The constructor stores the alarm attribute, a command-state poller and a code from
 * getBatteryValue. When the phenotype is ACTIVATED, status and warning text come from the
 * inherited getStatusFor and getTextFor, given the poller. The overridden getPollerStatus and
 * getPollerText map the poller's feature state and the alarm value to a Status or a string. The
 * static text helpers work from a CarAlarmViewModel and need no instance, and a click opens the
 * alarm screen or, for alarm status code 2 with an ACTIVATED phenotype, shows a battery-critical
 * dialog.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.IValueWithVehicleAttributeStatus;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.status.caralarm.CarAlarmActivity;
import com.ixtatia.mm.android.status.caralarm.model.CarAlarmViewModel;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.util.VehicleUtil;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.vha.polling.CarAlarmCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.VehicleCommandStatePoller;

public class CarAlarmStatus extends PollableStatusItem {
    private VehicleAttribute<DynamicVehicleData.CarAlarm> carAlarmAttribute;
    private CarAlarmCommandStatePoller commandStatePoller;
    /**
     * Set once from getBatteryValue in the constructor and never refreshed, so isActivated and the
     * click handler use the code from construction time.
     */
    private int alarmStatusCode;
    private String vin;

    public CarAlarmStatus(CompositeVehicle vehicle, String vin, Phenotype phenotype,
                          CarAlarmCommandStatePoller commandStatePoller) {
        super(vehicle, phenotype);
        // Without an alarm status or its value, only the superclass state is set: the poller,
        // carAlarmAttribute and vin stay null and alarmStatusCode stays 0.
        if (vehicle.getCarAlarmStatus() == null || vehicle.getCarAlarmStatus().getValue() == null) {
            return;
        }

        // The superclass attribute holds a boolean taken from the alarm's isOn and keeps the
        // attribute's status; the typed alarm status object is passed as the only entry in the
        // status array.
        super.setAttributeAndStatuses(
                new VehicleAttribute<>(vehicle.getCarAlarmStatus().getStatus(),
                        vehicle.getCarAlarmStatus().getValue().isOn()),
                new IValueWithVehicleAttributeStatus[]{vehicle.getCarAlarmStatus()});
        this.commandStatePoller = commandStatePoller;
        this.carAlarmAttribute = vehicle.getCarAlarmStatus();
        this.alarmStatusCode = getBatteryValue(vehicle);
        this.vin = vin;
    }

    @Override
    public StatusItem.Status getStatus() {
        // ACTIVATED uses the poller-aware status only when the superclass has a status. Otherwise
        // it falls through to DISABLED, as does every phenotype except
        // DEACTIVATED_MESSAGE_UNKNOWN, including null.
        if (phenotype == Phenotype.ACTIVATED && super.getStatus() != null) {
            return getStatusFor(commandStatePoller, carAlarmAttribute.getStatus());
        } else if (phenotype == Phenotype.DEACTIVATED_MESSAGE_UNKNOWN) {
            return Status.UNKNOWN;
        } else {
            return Status.DISABLED;
        }
    }

    @Override
    protected Status getPollerStatus(VehicleCommandStatePoller commandStatePoller) {
        // The feature state is looked up by the vehicle's own VIN, not by the vin field passed to
        // the constructor.
        CompositeVehicle.FeatureState state =
                commandStatePoller.getFeatureState(vehicle.getVin());
        // A DEACTIVATING command takes priority and is shown as IN_PROCESS_ENABLING. Only after
        // that does an alarm that is on give WARNING, and every other case, including a missing
        // attribute or value, is NORMAL.
        if (state != null && state == CompositeVehicle.FeatureState.DEACTIVATING) {
            return Status.IN_PROCESS_ENABLING;
        } else if (carAlarmAttribute != null &&
                carAlarmAttribute.getValue() != null &&
                carAlarmAttribute.getValue().isOn()) {
            return Status.WARNING;
        } else {
            return Status.NORMAL;
        }
    }

    @Override
    protected String getPollerText(VehicleCommandStatePoller commandStatePoller) {
        CompositeVehicle.FeatureState state =
                commandStatePoller.getFeatureState(vehicle.getVin());
        // While the poller reports DEACTIVATING, the text is the sending-request string. Otherwise
        // a new view model is built from the vehicle's current alarm, reason and sensor attributes
        // and passed to getAlarmStatusText.
        if (state != null && state == CompositeVehicle.FeatureState.DEACTIVATING) {
            return AppResources.getString(R.string.PreHeatStrategy_SendingRequest);
        } else {
            return getAlarmStatusText(new CarAlarmViewModel(vin, VehicleUtil.isVClass(vin),
                    vehicle.getCarAlarmStatus(),
                    vehicle.getCarAlarmReason(),
                    null,
                    vehicle.getInteriorProtectionSensorStatus(),
                    vehicle.getTowProtectionSensorStatus()));
        }
    }

    @Override
    public boolean isActivated() {
        // Both conditions must hold: an ACTIVATED item with alarm status code 2 reports false, the
        // same code that makes the click handler show the battery dialog.
        return alarmStatusCode != 2 && phenotype == Phenotype.ACTIVATED;
    }

    protected int getOkIconResId() {
        return R.drawable.icon_dash_car_alarm;
    }

    @Override
    public int getIconResId() {
        return R.drawable.icon_dash_car_alarm;
    }

    @Override
    protected int getWarningIconResId() {
        return R.drawable.icon_dash_car_alarm_warning;
    }

    @Override
    protected int getTitleResId() {
        return R.string.VehicleStatus_CarAlarm_Title;
    }

    @Override
    protected int getOkTextResId() {
        return R.string.Global_NoData;
    }

    @Override
    protected String getWarningText() {
        // The null check comes first because a switch on a null enum throws NullPointerException.
        if (phenotype == null) {
            return AppResources.getString(getOkTextResId());
        }
        // ACTIVATED uses the poller-aware text, DEACTIVATED_MESSAGE_UNKNOWN shows the no-data
        // text, and every other phenotype shows the not-signed availability text.
        switch (phenotype) {
            case ACTIVATED:
                return getTextFor(commandStatePoller, carAlarmAttribute.getStatus());
            case DEACTIVATED_MESSAGE_UNKNOWN:
                return AppResources.getString(getOkTextResId());
            default:
                return AppResources.getString(R.string.VehicleStatus_AvailabilityNotSigned);
        }
    }

    public static String getAlarmStatusText(CarAlarmViewModel carAlarmViewModel) {
        // An invalid or absent alarm status gives the no-data text before any value is read.
        if (!carAlarmViewModel.getCarAlarmStatus().isValidAndNotNull()) {
            return AppResources.getString(R.string.Global_NoData);
        }

        DynamicVehicleData.CarAlarm carAlarm = carAlarmViewModel.getCarAlarmStatus()
                .getValueOrDefault(DynamicVehicleData.CarAlarm.UNKNOWN);

        // NOT_ARMED maps to a fixed text, ARMED depends on the sensor states, ON shows the trigger
        // reason, and UNKNOWN or any other value falls back to no data.
        switch (carAlarm) {
            case NOT_ARMED:
                return AppResources.getString(R.string.VehicleStatus_CarAlarm_NotArmed);
            case ARMED:
                return getArmedText(carAlarmViewModel);
            case ON:
                return getAlarmReasonText(carAlarmViewModel);
            default:
                return AppResources.getString(R.string.Global_NoData);
        }
    }

    public static String getAlarmReasonText(CarAlarmViewModel carAlarmViewModel) {
        // The reason is checked separately from the alarm status, so an alarm that is ON but has
        // no valid reason still shows no data.
        if (!carAlarmViewModel.getCarAlarmReason().isValidAndNotNull()) {
            return AppResources.getString(R.string.Global_NoData);
        }

        DynamicVehicleData.CarAlarmReason carAlarmReason =
                carAlarmViewModel.getCarAlarmReason().getOrDefault(DynamicVehicleData.CarAlarmReason.UNKNOWN);

        // Each listed reason has its own string; UNKNOWN and any unlisted reason fall back to no
        // data.
        switch (carAlarmReason) {
            case ALARM_SENSOR:
                return AppResources.getString(R.string.VehicleStatus_CarAlarm_Reason_AlarmSensor);
            case DOOR_FRONT_LEFT:
                return AppResources.getString(R.string.VehicleStatus_CarAlarm_Reason_DoorFrontLeft);
            case DOOR_FRONT_RIGHT:
                return AppResources.getString(R.string.VehicleStatus_CarAlarm_Reason_DoorFrontRight);
            case DOOR_REAR_LEFT:
                return AppResources.getString(R.string.VehicleStatus_CarAlarm_Reason_DoorRearLeft);
            case DOOR_REAR_RIGHT:
                return AppResources.getString(R.string.VehicleStatus_CarAlarm_Reason_DoorRearRight);
            case ENGINE_HOOD:
                return AppResources.getString(R.string.VehicleStatus_CarAlarm_Reason_EngineHood);
            case DECKLID:
                return AppResources.getString(R.string.VehicleStatus_CarAlarm_Reason_Decklid);
            case GLOVE_BOX:
                return AppResources.getString(R.string.VehicleStatus_CarAlarm_Reason_GloveBox);
            case CENTER_BOX:
                return AppResources.getString(R.string.VehicleStatus_CarAlarm_Reason_CenterBox);
            case INTERIOR:
                return AppResources.getString(R.string.VehicleStatus_CarAlarm_Reason_Interior);
            case TOW:
                return AppResources.getString(R.string.VehicleStatus_CarAlarm_Reason_Tow);
            case SIRENE:
                return AppResources.getString(R.string.VehicleStatus_CarAlarm_Reason_Sirene);
            default:
                return AppResources.getString(R.string.Global_NoData);
        }
    }

    private static String getArmedText(CarAlarmViewModel carAlarmViewModel) {
        // Sensor values are read without a validity check. Example: interior DISABLED with tow
        // ACTIVE, or tow DISABLED with interior ENABLED, gives the single-sensor deactivated text;
        // both DISABLED gives the plural text; any other mix, including null values, gives the
        // plain armed text.
        DynamicVehicleData.CarAlarmSensorStatus interiorSensor =
                carAlarmViewModel.getCarAlarmInteriorSensorStatus().getValue();

        DynamicVehicleData.CarAlarmSensorStatus towSensor =
                carAlarmViewModel.getCarAlarmTowAwaySensorStatus().getValue();

        // The == comparisons never match a null sensor value, so a missing sensor falls through to
        // the later branches.
        if (interiorSensor == DynamicVehicleData.CarAlarmSensorStatus.DISABLED && (towSensor == DynamicVehicleData.CarAlarmSensorStatus.ENABLED || towSensor == DynamicVehicleData.CarAlarmSensorStatus.ACTIVE)) {
            return AppResources.getString(R.string.VehicleStatus_CarAlarm_SensorDeactivated);
        }

        if (towSensor == DynamicVehicleData.CarAlarmSensorStatus.DISABLED && (interiorSensor == DynamicVehicleData.CarAlarmSensorStatus.ENABLED || interiorSensor == DynamicVehicleData.CarAlarmSensorStatus.ACTIVE)) {
            return AppResources.getString(R.string.VehicleStatus_CarAlarm_SensorDeactivated);
        } else if (interiorSensor == DynamicVehicleData.CarAlarmSensorStatus.DISABLED && towSensor == DynamicVehicleData.CarAlarmSensorStatus.DISABLED) {
            return AppResources.getString(R.string.VehicleStatus_CarAlarm_SensorsAreDeactivated);
        } else {
            return AppResources.getString(R.string.VehicleStatus_CarAlarm_Armed);
        }
    }

    public static String getSensorDeactivatedText(CarAlarmViewModel carAlarmViewModel) {

        // Returns null both when the alarm is not ARMED and when no listed sensor combination
        // matches, so callers must handle null.
        if (carAlarmViewModel.getCarAlarmStatus().getValue() != DynamicVehicleData.CarAlarm.ARMED) {
            return null;
        }

        DynamicVehicleData.CarAlarmSensorStatus interiorSensor =
                carAlarmViewModel.getCarAlarmInteriorSensorStatus().getValue();

        DynamicVehicleData.CarAlarmSensorStatus towSensor =
                carAlarmViewModel.getCarAlarmTowAwaySensorStatus().getValue();

        int textId;

        // Same cases as getArmedText, but the text names which sensor is off. Example: interior
        // ENABLED with tow DISABLED picks the tow-away text.
        if (interiorSensor == DynamicVehicleData.CarAlarmSensorStatus.DISABLED &&
                (towSensor == DynamicVehicleData.CarAlarmSensorStatus.ENABLED
                        || towSensor == DynamicVehicleData.CarAlarmSensorStatus.ACTIVE)) {
            textId = R.string.VehicleStatus_CarAlarm_Deactivated_Interior_Sensor;
        } else if (towSensor == DynamicVehicleData.CarAlarmSensorStatus.DISABLED &&
                (interiorSensor == DynamicVehicleData.CarAlarmSensorStatus.ENABLED
                        || interiorSensor == DynamicVehicleData.CarAlarmSensorStatus.ACTIVE)) {
            textId = R.string.VehicleStatus_CarAlarm_Deactivated_TowAway_Sensor;
        } else if (interiorSensor == DynamicVehicleData.CarAlarmSensorStatus.DISABLED &&
                towSensor == DynamicVehicleData.CarAlarmSensorStatus.DISABLED) {
            textId = R.string.VehicleStatus_CarAlarm_Deactivated_Sensors;
        } else {
            return null;
        }

        return AppResources.getString(textId);
    }

    @Override
    public boolean isDataValidAndActivated() {
        // Only DEACTIVATED_MESSAGE_UNKNOWN gives false; null and every other phenotype count as
        // valid and activated, whatever the attribute's validity.
        return phenotype != Phenotype.DEACTIVATED_MESSAGE_UNKNOWN;
    }

    @Override
    public int getSortOrder() {
        StatusItem.Status status = getStatus();
        if (status != null && status.isWarning() &&
                phenotype == Phenotype.ACTIVATED) {
            return getWarningIconResId();
        } else {
            return getOkIconResId();
        }
    }

    @Override
    public View.OnClickListener createClickListener(final Activity activity) {
        // Battery-critical case: show the battery dialog instead of opening the alarm screen
        if (phenotype == Phenotype.ACTIVATED && alarmStatusCode == 2) {
            return view -> showBatteryCriticalDialog(activity, view);
        }

        // Every other case goes through ClickHandlerFactory with openCarAlarm as the action,
        // together with the phenotype, the current status and whether the attribute status is
        // anything but INVALID.
        return new ClickHandlerFactory(activity,
                true,
                () -> openCarAlarm(activity))
                .createClickListener(phenotype,
                        getStatus(),
                        getAttributeStatus() != VehicleAttribute.VehicleAttributeStatus.INVALID);
    }

    private void openCarAlarm(Activity activity) {
        // Opens the alarm screen for the vehicle's own VIN.
        CarAlarmActivity.start(activity, vehicle.getVin());
    }

    private static void showBatteryCriticalDialog(Activity activity, View view) {
        // A new factory is created for each click; the dialog shows only the critical-battery
        // header and description.
        ServiceDialogFactory dialogFactory = new ServiceDialogFactory();
        dialogFactory.showOkDialog(
                activity,
                AppResources.getString(R.string.VehicleStatus_Battery_Critical_Header),
                AppResources.getString(R.string.VehicleStatus_Battery_Critical_Description));
    }
}

/*
 * Turns an aggregated settings load into calls on an INotificationSettingsListener. showSettings
 * fans the model's feature enablement list out to one apply method per feature. Each apply method
 * looks up that feature's Enablement by name and picks a listener call, so all decisions in one
 * push come from one model. The base presenter's hooks for enablement, clima control and errors
 * are overridden here. A failure without vehicle capabilities calls loadSettings(true); other
 * failures go to the listener.
 */
package com.ixtatia.mm.android.settings.presenter;

import android.content.Context;

import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.settings.json.VehicleSettings;
import com.ixtatia.mm.android.settings.models.AggregatedSettingsModel;
import com.ixtatia.mm.android.util.FeatureStatusUtil;

import java.util.List;

public class NotificationSettingsPresenter extends BaseSettingsPresenter {

    /**
     * Typed as the notification listener so the extra calls are reachable; the base class receives
     * the same object.
     */
    private final INotificationSettingsListener listener;

    public NotificationSettingsPresenter(final Context context, final INotificationSettingsListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    @Override
    protected void showEnablement(final Enablement enablement) {
        // Forwards the base class's enablement result unchanged.
        listener.setEnablementState(enablement);
    }

    /** A failed user load is shown as the listener's error, like the other load failures. */
    @Override
    protected void showLoadError() {
        listener.showError(new IllegalStateException("Settings could not be loaded"));
    }

    /**
     * Runs from the base constructor, before the listener field is set: only the injection the
     * settings presenters share.
     */
    @Override
    protected void onInitialize() {
        super.onInitialize();
    }

    @Override
    protected void showSettings(final AggregatedSettingsModel model) {
        // Toggle values are pushed before the per-feature state calls for the same features.
        // showCommuteAlertAndValetStates comes last, after every item has been set.
        listener.showCarSettings(model.getCarSettingsViewModel());
        listener.showVehicleSettings(model.getVehicleSettings());
        // Sets stored toggle values only for features that are ACTIVATED; items that are not
        // active get their state from the apply calls below.
        applyNotificationToggles(model.getFeatureEnablements(),
                model.getVehicleSettings());
        // Uses a combined enablement of CAR_ALARM and COLLISION_ALARM, while the toggle step above
        // checks CAR_ALARM alone.
        applyCarAlarm(model.getFeatureEnablements());
        applySpeedAlert(model.getFeatureEnablements());
        updateFeatureStates(model.getFeatureEnablements());
        applyCharging(model.getFeatureEnablements());
        applyPreconditioning(model.getFeatureEnablements(), model.getVehicleSettings());
        applyRangeAssist(model.getFeatureEnablements(), model.getVehicleSettings());
        applyLeaAssist(model.getFeatureEnablements());
        applyTrafficViolation(model.getFeatureEnablements());
        applyLocalPlate(model.getFeatureEnablements());
        applySend2Car(model.getFeatureEnablements());
        applySelectedSoc(model.getFeatureEnablements(), model.getVehicleSettings());
        listener.showCommuteAlertAndValetStates(model.getFeatureEnablements());
    }

    private void applySelectedSoc(final List<FeatureEnablement> featureEnablements,
                                 final VehicleSettings vehicleSettings) {
        final Enablement selectedSocAssistEnablement = FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.CHARGING_CLIMA_CONTROL_SELECTED_SOC_NOTIFICATION_TOGGLE.name());

        // Only an ACTIVATED selected-SoC toggle passes the stored flag and level. Any other
        // result, null included, shows the item inactive.
        if (selectedSocAssistEnablement == Enablement.ACTIVATED) {
            listener.setSelectedSocNotify(vehicleSettings.isNotifyOnSelectedSoc(), vehicleSettings.getSelectedSoc());
        }
        else {
            listener.showSelectedSocInactive();
        }
    }

    @Override
    protected void showClimaControl() {
        // Clima control is available, so the charging notification item is shown.
        listener.showChargingNotification();
    }

    @Override
    protected void showClimaToggle() {
        // NO-OP
    }

    @Override
    protected void showClimaUnavailable() {
        // Clima control is unavailable, so the charging notification item is hidden.
        listener.hideChargingNotification();
    }

    private void applyPreconditioning(final List<FeatureEnablement> featureEnablements,
                                     final VehicleSettings vehicleSettings) {
        final Enablement preconditioningToggle = FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.CHARGING_CLIMA_CONTROL_PRECOND_NOTIFICATION_TOGGLE.name());

        final Enablement preconditioning = FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.CHARGING_CLIMA_CONTROL.name());

        // Both the clima control feature and its precondition toggle must be ACTIVATED. For
        // example, CHARGING_CLIMA_CONTROL ACTIVATED with the toggle INVISIBLE still shows the item
        // inactive.
        if (preconditioning == Enablement.ACTIVATED && preconditioningToggle == Enablement.ACTIVATED) {
            listener.setPreconditioningNotify(vehicleSettings.isNotifyOnPreconditioning());
        }
        else {
            listener.showPreconditioningInactive();
        }
    }

    private void applyRangeAssist(final List<FeatureEnablement> featureEnablements,
                                  final VehicleSettings vehicleSettings) {

        final Enablement rangeAssistEnablement = FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.EV_RANGE_ASSIST.name());

        // Anything but ACTIVATED, null included, shows range assist inactive rather than pushing
        // the stored flag.
        if (rangeAssistEnablement == Enablement.ACTIVATED) {
            listener.setRangeAssistNotify(vehicleSettings.isNotifyOnRangeAssist());
        }
        else {
            listener.showRangeAssistInactive();
        }
    }

    private void applyLeaAssist(final List<FeatureEnablement> featureEnablements) {
        final Enablement leaEnablement = FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.LEA_ASSISTANT.name());

        // ACTIVATED and INVISIBLE get fixed calls; every other value, null included, is handed to
        // showLeaState to render.
        if (leaEnablement == Enablement.ACTIVATED) {
            listener.showLeaActive();
        } else if (leaEnablement == Enablement.INVISIBLE) {
            listener.showLeaInactive();
        } else {
            listener.showLeaState(leaEnablement);
        }
    }

    private void applyCarAlarm(final List<FeatureEnablement> featureEnablements) {

        final Enablement alarmEnablement = FeatureStatusUtil.getCombinedEnablement(
                featureEnablements, Feature.FeatureName.CAR_ALARM, Feature.FeatureName.COLLISION_ALARM);

        // The combined result is read with the same three-way split as LEA, but INVISIBLE hides
        // the item.
        if (alarmEnablement == Enablement.ACTIVATED) {
            listener.showCarAlarmActive();
        }  else if (alarmEnablement == Enablement.INVISIBLE) {
            // No alarm state is pushed in this branch. The car alarm item is hidden instead.
            listener.hideCarAlarm();
        }
        else {
            listener.showCarAlarmState(alarmEnablement);
        }
    }

    private void applySpeedAlert(final List<FeatureEnablement> featureEnablements) {

        final Enablement speedEnablement = FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.SPEED_ALERT.name());

        // Only two cases are handled. Any other enablement makes no call, so the speed alert item
        // keeps whatever it showed before.
        if (speedEnablement == Enablement.ACTIVATED) {
            listener.showSpeedAlertActive();
        } else if (speedEnablement == Enablement.INVISIBLE) {
            listener.showSpeedAlertInactive();
        }
    }

    private void applyTrafficViolation(final List<FeatureEnablement> featureEnablements) {

        final Enablement trafficViolationEnablement = FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.TRAFFIC_VIOLATION_NOTIFICATION.name());

        // Same three-way split as LEA: any value other than ACTIVATED or INVISIBLE goes to
        // showTrafficViolationState.
        if (trafficViolationEnablement == Enablement.ACTIVATED) {
            listener.showTrafficViolationActive();
        } else if (trafficViolationEnablement == Enablement.INVISIBLE) {
            listener.showTrafficViolationInactive();
        } else {
            listener.showTrafficViolationState(trafficViolationEnablement);
        }
    }

    private void applyLocalPlate(final List<FeatureEnablement> featureEnablements) {

        final Enablement plateEnablement = FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.LOCAL_PLATE_RESTRICTION_NOTIFICATION.name());

        // Same three-way split: any value other than ACTIVATED or INVISIBLE goes to
        // showLocalPlateState.
        if (plateEnablement == Enablement.ACTIVATED) {
            listener.showPlateRestrictionActive();
        } else if (plateEnablement == Enablement.INVISIBLE) {
            listener.showPlateRestrictionInactive();
        } else {
            listener.showLocalPlateState(plateEnablement);
        }
    }

    private void applyCharging(final List<FeatureEnablement> featureEnablements) {
        final Enablement chargingEnablement = FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.CHARGING_CLIMA_CONTROL_CHARGING_NOTIFICATION_TOGGLE.name());

        // Two-way split: anything but an ACTIVATED charging toggle, null included, shows charging
        // inactive.
        if (chargingEnablement == Enablement.ACTIVATED) {
            listener.showChargingActive();
        } else {
            listener.showChargingInactive();
        }
    }

    public void applySend2Car(final List<FeatureEnablement> featureEnablements) {
        final Enablement rifEnablement = FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.S2C_RIF.name());

        // send2CarHelper is not declared here, so it comes from the base class. It sees the whole
        // list, unlike the single S2C_RIF lookup above.
        final Send2CarHelper.SendToCarState sendToCarState = send2CarHelper.resolveState(featureEnablements);
        listener.showSendToCarState(sendToCarState, rifEnablement);
    }

    @Override
    protected void handleError(final Throwable error, final boolean includeVehicleCapabilities) {
        // A load that ran without vehicle capabilities is retried through loadSettings(true) and
        // shows nothing. Only a failure reported with includeVehicleCapabilities true reaches
        // showError.
        if (!includeVehicleCapabilities) {
            loadSettings(true);
        }
        else {
            listener.showError(error);
        }
    }

    /**
     * Each feature's stored notify flag is pushed only when that feature is ACTIVATED. Otherwise
     * nothing is sent and the item keeps its earlier value. The Bluetooth call at the end runs in
     * every case.
     */
    public void applyNotificationToggles(final List<FeatureEnablement> featureEnablements, final VehicleSettings vehicleSettings) {

        final Enablement batteryChargingEnablement = FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.CHARGING_CLIMA_CONTROL.name());

        // The battery charging flag depends on the overall clima control feature, not on a toggle
        // feature.
        if (batteryChargingEnablement == Enablement.ACTIVATED) {
            listener.setBatteryChargingNotify(vehicleSettings.isNotifyOnBatteryCharging());
        }

        final Enablement carAlarmEnablement = FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.CAR_ALARM.name());

        if (carAlarmEnablement == Enablement.ACTIVATED) {
            listener.setCarAlarmNotify(vehicleSettings.isNotifyOnCarAlarm());
        }

        // The speed fencing flag depends on the SPEED_ALERT feature.
        final Enablement speedFencingEnablement = FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.SPEED_ALERT.name());

        if (speedFencingEnablement == Enablement.ACTIVATED) {
            listener.setSpeedFencingNotify(vehicleSettings.isNotifyOnSpeedFencing());
        }

        final Enablement leaAssistEnablement = FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.LEA_ASSISTANT.name());

        if (leaAssistEnablement == Enablement.ACTIVATED) {
            listener.setLeaAssistNotify(vehicleSettings.isNotifyOnLeaAssist());
        }

        final Enablement trafficViolationEnablement = FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.TRAFFIC_VIOLATION_NOTIFICATION.name());

        if (trafficViolationEnablement == Enablement.ACTIVATED) {
            listener.setTrafficViolationNotify(vehicleSettings.isNotifyOnTrafficViolation());
        }

        final Enablement trafficRestrictionEnablement = FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.LOCAL_PLATE_RESTRICTION_NOTIFICATION.name());

        if (trafficRestrictionEnablement == Enablement.ACTIVATED) {
            listener.setTrafficRestrictionNotify(vehicleSettings.isNotifyOnTrafficRestriction());
        }

        // Runs whatever the enablements are; the second argument is true only for an ACTIVATED
        // Bluetooth features entry.
        listener.setBluetoothFeatures(vehicleSettings.isBluetooth(),
                FeatureStatusUtil.getEnablement(featureEnablements,
                        Feature.FeatureName.ANDROID_BLUETOOTH_FEATURES.name()) == Enablement.ACTIVATED);
    }
}

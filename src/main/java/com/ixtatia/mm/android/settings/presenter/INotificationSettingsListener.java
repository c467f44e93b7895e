/*
 * Callback surface that a notification settings screen implements so the presenter in this package
 * can push loaded settings to it. The whole-model calls carry car and vehicle settings. The
 * set...Notify calls carry each toggle's stored on/off value. The show and hide calls tell one
 * item its feature state.
 */
package com.ixtatia.mm.android.settings.presenter;

import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.settings.json.VehicleSettings;
import com.ixtatia.mm.android.settings.models.CarSettingsViewModel;
import com.ixtatia.mm.android.vha.controller.IVHABaseListener;

import java.util.List;

public interface INotificationSettingsListener extends IVHABaseListener {

    /**
     * NotificationSettingsPresenter calls this last in each settings push, with the full feature
     * enablement list.
     */
    void showCommuteAlertAndValetStates(final List<FeatureEnablement> featureEnablements);

    /**
     * Receives both the failed user load and errors from a load that included vehicle
     * capabilities.
     */
    void showError(final Throwable error);

    void showCarSettings(final CarSettingsViewModel carSettings);

    void showVehicleSettings(final VehicleSettings settings);

    void setEnablementState(final Enablement enablement);

    void onSettingsLoaded();

    void setBatteryChargingNotify(final boolean isBatteryCharging);

    void setCarAlarmNotify(final boolean isCarAlarm);

    void setSpeedFencingNotify(final boolean isSpeedFencing);

    void setPreconditioningNotify(final boolean isPreconditioning);

    void setRangeAssistNotify(final boolean isRangeAssist);

    void setLeaAssistNotify(final boolean isLeaAssist);

    void setTrafficViolationNotify(final boolean isTrafficViolation);

    void setTrafficRestrictionNotify(final boolean isTrafficRestriction);

    /**
     * enable is the stored notify flag and value is the selected state of charge; value is an
     * Integer, so it may be null.
     */
    void setSelectedSocNotify(final boolean enable, final Integer value);

    /**
     * The first argument is the vehicle's Bluetooth setting; the second is true only when the
     * Bluetooth features entry is ACTIVATED.
     */
    void setBluetoothFeatures(final boolean bluetooth, final boolean bluetoothFeaturesActivated);

    void showChargingActive();

    void showChargingInactive();

    void showPreconditioningInactive();

    void showRangeAssistInactive();

    void showLeaActive();

    void showLeaInactive();

    /**
     * Gets the LEA enablement when it is neither ACTIVATED nor INVISIBLE; the other
     * ...State(Enablement) calls work the same way for their features.
     */
    void showLeaState(final Enablement enablement);

    void showSelectedSocInactive();

    void showTrafficViolationActive();

    void showTrafficViolationInactive();

    void showTrafficViolationState(final Enablement enablement);

    void showPlateRestrictionActive();

    void showPlateRestrictionInactive();

    void showLocalPlateState(final Enablement enablement);

    void showCarAlarmActive();

    void showCarAlarmState(final Enablement enablement);

    void showSpeedAlertActive();

    void showSpeedAlertInactive();

    /**
     * state is resolved from the whole enablement list, while enablement is that of S2C_RIF alone.
     */
    void showSendToCarState(final Send2CarHelper.SendToCarState state, final Enablement enablement);

    void showChargingNotification();

    /**
     * Called instead of showCarAlarmState when the combined car and collision alarm enablement is
     * INVISIBLE.
     */
    void hideCarAlarm();

    void hideChargingNotification();
}

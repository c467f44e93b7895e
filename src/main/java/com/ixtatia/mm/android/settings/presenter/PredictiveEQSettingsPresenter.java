/*
 * Presenter for the predictive EQ settings screen. After the base class loads settings,
 * showSettings hands holiday mode, vehicle settings and car settings to the listener, then the two
 * intelligent notify flags. The base presenter's enablement and clima hooks are left empty here.
 * Errors follow the same rule as the notification presenter: retry without capabilities, otherwise
 * show.
 */
package com.ixtatia.mm.android.settings.presenter;

import android.content.Context;

import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.settings.json.VehicleSettings;
import com.ixtatia.mm.android.settings.models.AggregatedSettingsModel;

public class PredictiveEQSettingsPresenter extends BaseSettingsPresenter {

    private final IPredictiveEQSettingsListener listener;

    public PredictiveEQSettingsPresenter(final Context context, final IPredictiveEQSettingsListener listener) {
        super(context, listener);
        this.listener = listener;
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
        // Holiday mode is read through getUserSettings() with no null check, so the model must
        // carry user settings here.
        listener.showHolidayMode(model.getUserSettings().getHolidayModeSettings());
        listener.showVehicleSettings(model.getVehicleSettings());
        listener.showCarSettings(model.getCarSettingsViewModel());
        applyVehicleSettings(model.getVehicleSettings());
    }

    @Override
    protected void handleError(final Throwable error, boolean includeVehicleCapabilities) {
        // A failure without vehicle capabilities calls loadSettings(true) instead of showing an
        // error; only failures with capabilities reach showError.
        if (!includeVehicleCapabilities) {
            loadSettings(true);
        }
        else {
            listener.showError(error);
        }
    }

    @Override
    protected void showEnablement(Enablement enablement) {
        // NO-OP
    }

    @Override
    protected void showClimaControl() {
        // NO-OP
    }

    @Override
    protected void showClimaToggle() {
        // NO-OP
    }

    @Override
    protected void showClimaUnavailable() {
        // NO-OP
    }

    /**
     * Pushes both flags unconditionally, with no feature enablement check, unlike the notification
     * presenter's toggles.
     */
    public void applyVehicleSettings(final VehicleSettings vehicleSettings) {
        listener.setIntelligentPreConditionNotify(vehicleSettings.isNotifyOnIntelligentPreCondition());
        listener.setIntelligentChargingNotify(vehicleSettings.isNotifyOnIntelligentCharging());
    }
}

/*
 * Callback interface driven by the predictive EQ settings presenter: after a load it receives
 * holiday mode, vehicle and car settings, then the two intelligent notify flags, and errors arrive
 * through showError.
 */
package com.ixtatia.mm.android.settings.presenter;

import com.ixtatia.mm.android.settings.json.HolidayModeSettings;
import com.ixtatia.mm.android.settings.json.VehicleSettings;
import com.ixtatia.mm.android.settings.models.CarSettingsViewModel;
import com.ixtatia.mm.android.vha.controller.IVHABaseListener;

public interface IPredictiveEQSettingsListener extends IVHABaseListener {

    void showError(final Throwable error);

    void showCarSettings(final CarSettingsViewModel carSettings);

    void showVehicleSettings(final VehicleSettings settings);

    void showHolidayMode(final HolidayModeSettings holidayModeSettings);

    void onSettingsLoaded();

    void setIntelligentPreConditionNotify(final boolean isIntelligentPreCondition);

    void setIntelligentChargingNotify(final boolean isIntelligentCharging);
}

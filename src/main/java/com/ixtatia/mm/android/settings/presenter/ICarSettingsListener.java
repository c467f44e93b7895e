/*
 * Callbacks the car settings presenter uses to update its screen. Remote configuration, car alarm,
 * speed alert and the assistant feature each have a show method, a hide method and a status method
 * taking the Enablement. These match how CarSettingsPresenter maps ACTIVATED, INVISIBLE and any
 * other state.
 */
package com.ixtatia.mm.android.settings.presenter;

import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.settings.models.CarSettingsViewModel;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.vha.controller.IVHABaseListener;

import java.util.List;

public interface ICarSettingsListener extends IVHABaseListener {

  void showLoadError();

  void showSettingsModel(CarSettingsViewModel carSettingsViewModel);

  void showRemoteConfig(String url);

  void showError(Throwable e);

  void showChargingSettingsStatus(Enablement enablement);

  /**
   * Called from updateAuxHeatTime with the vehicle's current selection, separately from the full
   * settings model.
   */
  void showAuxHeatTime(VehicleAttribute<DynamicVehicleData.AuxHeatTimeSelection> auxHeatTimeSelection);

  void showRemoteStatus(Enablement enablement);

  void showCarAlarm();

  void hideCarAlarm();

  void showAlarmStatus(Enablement enablement);

  /**
   * Receives the whole enablement list and is called last in showSettings, so the implementation
   * works out the departure-times state itself.
   */
  void showDepartureTimesState(List<FeatureEnablement> featureEnablements);

  void showSpeedAlertActive();

  void showSpeedAlert(Enablement speedAlertEnablement);

  void hideSpeedAlert();

  void showLeaAssistant();

  void hideLeaAssistant();

  void hideRemoteConfig();

  void showLeaStatus(Enablement enablement);

  void showChargingSettings();

  void hideChargingSettings();
}

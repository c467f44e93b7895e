/*
 * Drives the car settings screen from the model that BaseSettingsPresenter loads. showSettings
 * first hands the view model to the listener. It then works out clima control, remote
 * configuration, alarm, speed alert and the assistant feature, all from the same list of feature
 * enablements. Most features map ACTIVATED to a show call, INVISIBLE to a hide call and any other
 * enablement to a status call.
 */
package com.ixtatia.mm.android.settings.presenter;

import android.content.Context;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.settings.models.AggregatedSettingsModel;
import com.ixtatia.mm.android.util.FeatureStatusUtil;

import java.util.List;

public class CarSettingsPresenter extends BaseSettingsPresenter {

  /**
   * Kept with its specific type so that calls beyond IVHABaseListener need no cast; it is the same
   * object the superclass receives.
   */
  private final ICarSettingsListener listener;

  public CarSettingsPresenter(Context context, ICarSettingsListener listener) {
    super(context, listener);
    this.listener = listener;
  }

  @Override
  protected void showLoadError() {
    listener.showLoadError();
  }

  public void updateAuxHeatTime() {
    // Reads the selection from the vehicle field inherited from the superclass, not from the last
    // loaded model.
    listener.showAuxHeatTime(vehicle.getAuxHeatTimeSelection());
  }

  /**
   * The view model goes to the listener before the feature states. showDepartureTimesState is always
   * called last, after every per-feature update.
   */
  @Override
  protected void showSettings(AggregatedSettingsModel model) {
    listener.showSettingsModel(model.getCarSettingsViewModel());
    updateFeatureStates(model.getFeatureEnablements());
    applyRemoteConfiguration(model.getFeatureEnablements(), model.getRemoteConfigurationUrl());
    applyAlarmStatus(model.getFeatureEnablements());
    applySpeedAlert(model.getFeatureEnablements());
    applyLeaAssistant(model.getFeatureEnablements());
    listener.showDepartureTimesState(model.getFeatureEnablements());
  }

  @Override
  protected void showEnablement(Enablement enablement) {
    listener.showChargingSettingsStatus(enablement);
  }

  @Override
  protected void handleError(Throwable e, boolean initialLoad) {
    // A failure after loading with false is retried once with true, and a failure with true is
    // shown. Example: the load from onVehicleChanged fails, so loadSettings(true) runs; if that
    // fails too, showError receives its error.
    if (!initialLoad) {
      loadSettings(true);
    } else {
      listener.showError(e);
    }
  }

  private void applyLeaAssistant(List<FeatureEnablement> enablements) {
    // Uses the same three-way mapping as speed alert and remote configuration.
    final Enablement enablement = FeatureStatusUtil.getEnablement(enablements, Feature.FeatureName.LEA_ASSISTANT.name());
    if (enablement == Enablement.ACTIVATED) {
      listener.showLeaAssistant();
    } else if (enablement == Enablement.INVISIBLE) {
      listener.hideLeaAssistant();
    } else {
      listener.showLeaStatus(enablement);
    }
  }

  /**
   * Activated speed alert shows the speed-alert row enabled.
   */
  private void applySpeedAlert(List<FeatureEnablement> enablements) {
    final Enablement speedAlert = FeatureStatusUtil.getEnablement(enablements, Feature.FeatureName.SPEED_ALERT.name());
    if (speedAlert == Enablement.ACTIVATED) {
      listener.showSpeedAlertActive();
    } else if (speedAlert == Enablement.INVISIBLE) {
      listener.hideSpeedAlert();
    } else {
      listener.showSpeedAlert(speedAlert);
    }
  }

  private void applyAlarmStatus(List<FeatureEnablement> enablements) {
    // Car alarm and collision alarm are merged into one enablement by FeatureStatusUtil before the
    // choice, so the listener gets one result for both features.
    final Enablement vehicleAlarmEnablement = FeatureStatusUtil.getCombinedEnablement(enablements, Feature.FeatureName.CAR_ALARM, Feature.FeatureName.COLLISION_ALARM);
    if (vehicleAlarmEnablement == Enablement.ACTIVATED) {
      listener.showCarAlarm();
    } else if (vehicleAlarmEnablement == Enablement.INVISIBLE) {
      listener.hideCarAlarm();
    } else {
      listener.showAlarmStatus(vehicleAlarmEnablement);
    }
  }

  private void applyRemoteConfiguration(List<FeatureEnablement> enablements, String remoteConfigurationUrl) {
    final Enablement enablement = FeatureStatusUtil.getEnablement(enablements, Feature.FeatureName.REMOTE_CONFIGURATION.name());
    if (enablement == Enablement.ACTIVATED) {
      // The URL reaches the view only when the feature is ACTIVATED; in any other state it is
      // dropped.
      listener.showRemoteConfig(remoteConfigurationUrl);
    } else if (enablement == Enablement.INVISIBLE) {
      listener.hideRemoteConfig();
    } else {
      listener.showRemoteStatus(enablement);
    }
  }

  @Override
  protected void onInitialize() {
    // Overridden so that the component injects this concrete type; the injection fills the same
    // inherited fields as the base version.
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  @Override
  protected void showClimaControl() {
    // Reached only when the toggle feature is not ACTIVATED and plain clima control is.
    listener.showChargingSettings();
  }

  /**
   * The toggle and the unavailable state both hide the charging settings.
   */
  @Override
  protected void showClimaToggle() {
    listener.hideChargingSettings();
  }

  @Override
  protected void showClimaUnavailable() {
    listener.hideChargingSettings();
  }
}

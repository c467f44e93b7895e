/*
 * Callbacks for an updated BatteryChargingViewModel and for showing or hiding charging errors and
 * demand, singly or together.
 */
package com.ixtatia.mm.android.status.charging.presenter;

public interface IBatteryChargingListener {
  void onViewModelUpdated(final BatteryChargingViewModel viewModel);

  void showStationError();

  void showChangeWayOfChargingError();

  void showCableUnlockingNotPossibleError();

  void showWayOfChargingTemporarilyNotAvailableError();

  void hideChargingErrors();

  void showChargingErrors();

  void showOnlyError();

  void showErrorAndDemand();

  void showOnlyDemand();

  void hideErrorAndDemand();
}

package com.ixtatia.mm.android.status.charging.presenter;

/**
 * Callbacks a battery charging view implements to receive presenter updates and events.
 */
public interface IBatteryChargingListener {
  void onViewModelUpdated(final BatteryChargingViewModel viewModel);

  void onChargingStarted();

  void onChargingStopped();

  void onRefreshRequested();

  void onDataLoaded();

  void onDataError();

  void onPlugConnected();

  void onPlugDisconnected();

  void onScheduleChanged();

  void onStaleDataShown();

  void onNavigateBack();
}

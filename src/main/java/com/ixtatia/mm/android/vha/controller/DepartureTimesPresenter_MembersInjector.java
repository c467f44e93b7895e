package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class DepartureTimesPresenter_MembersInjector implements MembersInjector<DepartureTimesPresenter> {
  private final Provider<CompositeDataStore> dataStoreProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<NetworkFailureToastHandler> toastHandlerProvider;

  private final Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider;

  private final Provider<OmnitureAnalytics> analyticsProvider;

  private final Provider<StaleDataMonitor> staleDataMonitorProvider;

  public DepartureTimesPresenter_MembersInjector(
      Provider<CompositeDataStore> dataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<NetworkFailureToastHandler> toastHandlerProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider) {
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert toastHandlerProvider != null;
    this.toastHandlerProvider = toastHandlerProvider;
    assert commandManagerProvider != null;
    this.commandManagerProvider = commandManagerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert staleDataMonitorProvider != null;
    this.staleDataMonitorProvider = staleDataMonitorProvider;
  }

  public static MembersInjector<DepartureTimesPresenter> create(
      Provider<CompositeDataStore> dataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<NetworkFailureToastHandler> toastHandlerProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider) {
    return new DepartureTimesPresenter_MembersInjector(
        dataStoreProvider,
        gatewayRepositoryProvider,
        preferencesProvider,
        toastHandlerProvider,
        commandManagerProvider,
        analyticsProvider,
        staleDataMonitorProvider);
  }

  @Override
  public void injectMembers(DepartureTimesPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataStore = dataStoreProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.appPreferences = preferencesProvider.get();
    instance.networkFailureToastHandler = toastHandlerProvider.get();
    instance.commandManager = commandManagerProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.staleDataMonitor = staleDataMonitorProvider.get();
  }
}

package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class StarterBatteryPresenter_MembersInjector
    implements MembersInjector<StarterBatteryPresenter> {
  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<NetworkFailureToastHandler> toastHandlerProvider;

  private final Provider<StaleDataMonitor> staleDataMonitorProvider;

  public StarterBatteryPresenter_MembersInjector(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<NetworkFailureToastHandler> toastHandlerProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider) {
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert toastHandlerProvider != null;
    this.toastHandlerProvider = toastHandlerProvider;
    assert staleDataMonitorProvider != null;
    this.staleDataMonitorProvider = staleDataMonitorProvider;
  }

  public static MembersInjector<StarterBatteryPresenter> create(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<NetworkFailureToastHandler> toastHandlerProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider) {
    return new StarterBatteryPresenter_MembersInjector(
        compositeDataStoreProvider,
        gatewayRepositoryProvider,
        preferencesProvider,
        toastHandlerProvider,
        staleDataMonitorProvider);
  }

  @Override
  public void injectMembers(StarterBatteryPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataStore = compositeDataStoreProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.appPreferences = preferencesProvider.get();
    instance.networkFailureToastHandler = toastHandlerProvider.get();
    instance.staleDataMonitor = staleDataMonitorProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}

package com.ixtatia.mm.android.status.presenter;

import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class LastTripPresenter_MembersInjector
    implements MembersInjector<LastTripPresenter> {
  private final Provider<UnitProvider> unitProvider;

  private final Provider<StaleDataMonitor> staleDataMonitorProvider;

  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public LastTripPresenter_MembersInjector(
      Provider<UnitProvider> unitProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    assert unitProvider != null;
    this.unitProvider = unitProvider;
    assert staleDataMonitorProvider != null;
    this.staleDataMonitorProvider = staleDataMonitorProvider;
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<LastTripPresenter> create(
      Provider<UnitProvider> unitProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new LastTripPresenter_MembersInjector(
        unitProvider,
        staleDataMonitorProvider,
        compositeDataStoreProvider,
        gatewayRepositoryProvider,
        appPreferencesProvider);
  }

  @Override
  public void injectMembers(LastTripPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.unitProvider = unitProvider.get();
    instance.staleDataMonitor = staleDataMonitorProvider.get();
    instance.compositeDataStore = compositeDataStoreProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
  }
}

package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class RemoteCommandPresenter_MembersInjector
    implements MembersInjector<RemoteCommandPresenter> {
  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<StaleDataMonitor> staleDataMonitorProvider;

  public RemoteCommandPresenter_MembersInjector(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider) {
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert staleDataMonitorProvider != null;
    this.staleDataMonitorProvider = staleDataMonitorProvider;
  }

  public static MembersInjector<RemoteCommandPresenter> create(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider) {
    return new RemoteCommandPresenter_MembersInjector(
        compositeDataStoreProvider,
        gatewayRepositoryProvider,
        preferencesProvider,
        staleDataMonitorProvider);
  }

  @Override
  public void injectMembers(RemoteCommandPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataStore = compositeDataStoreProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.staleDataMonitor = staleDataMonitorProvider.get();
  }
}

package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.vha.command.SecureVehicleCommandService;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class RemoteEnginePresenter_MembersInjector
    implements MembersInjector<RemoteEnginePresenter> {
  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<StaleDataMonitor> staleDataMonitorProvider;

  private final Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider;

  private final Provider<SecureVehicleCommandService> secureVehicleCommandServiceProvider;

  public RemoteEnginePresenter_MembersInjector(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<SecureVehicleCommandService> secureVehicleCommandServiceProvider) {
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert staleDataMonitorProvider != null;
    this.staleDataMonitorProvider = staleDataMonitorProvider;
    assert commandManagerProvider != null;
    this.commandManagerProvider = commandManagerProvider;
    assert secureVehicleCommandServiceProvider != null;
    this.secureVehicleCommandServiceProvider = secureVehicleCommandServiceProvider;
  }

  public static MembersInjector<RemoteEnginePresenter> create(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<SecureVehicleCommandService> secureVehicleCommandServiceProvider) {
    return new RemoteEnginePresenter_MembersInjector(
        compositeDataStoreProvider,
        gatewayRepositoryProvider,
        preferencesProvider,
        staleDataMonitorProvider,
        commandManagerProvider,
        secureVehicleCommandServiceProvider);
  }

  @Override
  public void injectMembers(RemoteEnginePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataStore = compositeDataStoreProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.staleDataMonitor = staleDataMonitorProvider.get();
    instance.commandManager = commandManagerProvider.get();
    instance.vehicleCommandService = secureVehicleCommandServiceProvider.get();
  }
}

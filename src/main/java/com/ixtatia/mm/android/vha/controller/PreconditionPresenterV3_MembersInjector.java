package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.units.UnitProvider;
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
public final class PreconditionPresenterV3_MembersInjector
    implements MembersInjector<PreconditionPresenterV3> {
  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<StaleDataMonitor> staleDataMonitorProvider;

  private final Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider;

  private final Provider<SecureVehicleCommandService> secureCommandServiceProvider;

  private final Provider<FeatureStatusRepository> featureStatusRepositoryProvider;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<UnitProvider> unitProviderProvider;

  public PreconditionPresenterV3_MembersInjector(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<SecureVehicleCommandService> secureCommandServiceProvider,
      Provider<FeatureStatusRepository> featureStatusRepositoryProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<UnitProvider> unitProviderProvider) {
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert staleDataMonitorProvider != null;
    this.staleDataMonitorProvider = staleDataMonitorProvider;
    assert commandManagerProvider != null;
    this.commandManagerProvider = commandManagerProvider;
    assert secureCommandServiceProvider != null;
    this.secureCommandServiceProvider = secureCommandServiceProvider;
    assert featureStatusRepositoryProvider != null;
    this.featureStatusRepositoryProvider = featureStatusRepositoryProvider;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert unitProviderProvider != null;
    this.unitProviderProvider = unitProviderProvider;
  }

  public static MembersInjector<PreconditionPresenterV3> create(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<SecureVehicleCommandService> secureCommandServiceProvider,
      Provider<FeatureStatusRepository> featureStatusRepositoryProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<UnitProvider> unitProviderProvider) {
    return new PreconditionPresenterV3_MembersInjector(
        compositeDataStoreProvider,
        gatewayRepositoryProvider,
        appPreferencesProvider,
        staleDataMonitorProvider,
        commandManagerProvider,
        secureCommandServiceProvider,
        featureStatusRepositoryProvider,
        retrofitClientFactoryProvider,
        unitProviderProvider);
  }

  @Override
  public void injectMembers(PreconditionPresenterV3 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataStore = compositeDataStoreProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.preferences = appPreferencesProvider.get();
    instance.staleDataMonitor = staleDataMonitorProvider.get();
    instance.commandManager = commandManagerProvider.get();
    instance.vehicleCommandService = secureCommandServiceProvider.get();
    instance.featureStatusRepository = featureStatusRepositoryProvider.get();
    instance.retrofitClientFactory = retrofitClientFactoryProvider.get();
    instance.unitProvider = unitProviderProvider.get();
  }
}

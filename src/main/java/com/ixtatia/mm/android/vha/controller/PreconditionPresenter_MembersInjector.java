package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.vha.command.SecureVehicleCommandService;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class PreconditionPresenter_MembersInjector
    implements MembersInjector<PreconditionPresenter> {
  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<StaleDataMonitor> staleDataMonitorProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider;

  private final Provider<SecureVehicleCommandService> secureVehicleCommandServiceProvider;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<UnitProvider> unitProviderProvider;

  public PreconditionPresenter_MembersInjector(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<SecureVehicleCommandService> secureVehicleCommandServiceProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<UnitProvider> unitProviderProvider) {
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert staleDataMonitorProvider != null;
    this.staleDataMonitorProvider = staleDataMonitorProvider;
    assert imageServiceProvider != null;
    this.imageServiceProvider = imageServiceProvider;
    assert commandManagerProvider != null;
    this.commandManagerProvider = commandManagerProvider;
    assert secureVehicleCommandServiceProvider != null;
    this.secureVehicleCommandServiceProvider = secureVehicleCommandServiceProvider;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert unitProviderProvider != null;
    this.unitProviderProvider = unitProviderProvider;
  }

  public static MembersInjector<PreconditionPresenter> create(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<SecureVehicleCommandService> secureVehicleCommandServiceProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<UnitProvider> unitProviderProvider) {
    return new PreconditionPresenter_MembersInjector(
        compositeDataStoreProvider,
        gatewayRepositoryProvider,
        preferencesProvider,
        staleDataMonitorProvider,
        imageServiceProvider,
        commandManagerProvider,
        secureVehicleCommandServiceProvider,
        retrofitClientFactoryProvider,
        unitProviderProvider);
  }

  @Override
  public void injectMembers(PreconditionPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataStore = compositeDataStoreProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.staleDataMonitor = staleDataMonitorProvider.get();
    instance.imageService = imageServiceProvider.get();
    instance.commandManager = commandManagerProvider.get();
    instance.secureCommandService = secureVehicleCommandServiceProvider.get();
    instance.retrofitClientFactory = retrofitClientFactoryProvider.get();
    instance.unitProvider = unitProviderProvider.get();
    instance.featureGatewayRepository = gatewayRepositoryProvider.get();
  }
}

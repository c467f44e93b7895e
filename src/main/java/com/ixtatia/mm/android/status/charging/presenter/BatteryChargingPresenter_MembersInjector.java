package com.ixtatia.mm.android.status.charging.presenter;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class BatteryChargingPresenter_MembersInjector
    implements MembersInjector<BatteryChargingPresenter> {
  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider;

  private final Provider<UnitProvider> unitProviderProvider;

  private final Provider<StaleDataMonitor> staleDataMonitorProvider;

  private final Provider<LinkoutUrlProvider> linkoutUrlProviderProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<MeasurementProvider> measurementProviderProvider;

  private final Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider;

  public BatteryChargingPresenter_MembersInjector(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<UnitProvider> unitProviderProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProviderProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<MeasurementProvider> measurementProviderProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider) {
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert networkFailureToastHandlerProvider != null;
    this.networkFailureToastHandlerProvider = networkFailureToastHandlerProvider;
    assert unitProviderProvider != null;
    this.unitProviderProvider = unitProviderProvider;
    assert staleDataMonitorProvider != null;
    this.staleDataMonitorProvider = staleDataMonitorProvider;
    assert linkoutUrlProviderProvider != null;
    this.linkoutUrlProviderProvider = linkoutUrlProviderProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert measurementProviderProvider != null;
    this.measurementProviderProvider = measurementProviderProvider;
    assert commandManagerProvider != null;
    this.commandManagerProvider = commandManagerProvider;
  }

  public static MembersInjector<BatteryChargingPresenter> create(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<UnitProvider> unitProviderProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProviderProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<MeasurementProvider> measurementProviderProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider) {
    return new BatteryChargingPresenter_MembersInjector(
        compositeDataStoreProvider,
        networkFailureToastHandlerProvider,
        unitProviderProvider,
        staleDataMonitorProvider,
        linkoutUrlProviderProvider,
        gatewayRepositoryProvider,
        appPreferencesProvider,
        retrofitClientFactoryProvider,
        measurementProviderProvider,
        commandManagerProvider);
  }

  @Override
  public void injectMembers(BatteryChargingPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.compositeDataStore = compositeDataStoreProvider.get();
    instance.networkFailureToastHandler = networkFailureToastHandlerProvider.get();
    instance.unitProvider = unitProviderProvider.get();
    instance.staleDataMonitor = staleDataMonitorProvider.get();
    instance.linkoutUrlProvider = linkoutUrlProviderProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.retrofitClientFactory = retrofitClientFactoryProvider.get();
    instance.measurementProvider = measurementProviderProvider.get();
    instance.commandManager = commandManagerProvider.get();
  }
}

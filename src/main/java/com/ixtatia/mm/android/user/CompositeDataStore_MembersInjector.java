package com.ixtatia.mm.android.user;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.vehicle.CompositeVehicleMapper;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class CompositeDataStore_MembersInjector
    implements MembersInjector<CompositeDataStore> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CompositeVehicleMapper> vehicleMapperProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider;

  private final Provider<OmnitureAnalytics> analyticsProvider;

  private final Provider<NetworkFailureToastHandler> toastHandlerProvider;

  private final Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider;

  public CompositeDataStore_MembersInjector(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CompositeVehicleMapper> vehicleMapperProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider,
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<NetworkFailureToastHandler> toastHandlerProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert vehicleMapperProvider != null;
    this.vehicleMapperProvider = vehicleMapperProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert vehicleServiceRepositoryProvider != null;
    this.vehicleServiceRepositoryProvider = vehicleServiceRepositoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert toastHandlerProvider != null;
    this.toastHandlerProvider = toastHandlerProvider;
    assert commandManagerProvider != null;
    this.commandManagerProvider = commandManagerProvider;
  }

  public static MembersInjector<CompositeDataStore> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CompositeVehicleMapper> vehicleMapperProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider,
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<NetworkFailureToastHandler> toastHandlerProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider) {
    return new CompositeDataStore_MembersInjector(
        appPreferencesProvider,
        vehicleMapperProvider,
        gatewayRepositoryProvider,
        vehicleServiceRepositoryProvider,
        analyticsProvider,
        toastHandlerProvider,
        commandManagerProvider);
  }

  @Override
  public void injectMembers(CompositeDataStore instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = appPreferencesProvider.get();
    instance.vehicleMapper = vehicleMapperProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.vehicleServiceRepository = vehicleServiceRepositoryProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.toastHandler = toastHandlerProvider.get();
    instance.commandManager = commandManagerProvider.get();
  }
}

package com.ixtatia.mm.android.dashboard.presenter;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.productiontracker.OrderManagementRepository;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.GarageManager;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  comments = "https://google.github.io/dagger",
  value = "dagger.internal.codegen.ComponentProcessor"
)
public final class DashboardFragmentState4Presenter_MembersInjector
    implements MembersInjector<DashboardFragmentState4Presenter> {
  private final Provider<OrderManagementRepository> orderManagementRepositoryProvider;

  private final Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider;

  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<FeatureStatusRepository> featureStatusRepositoryProvider;

  private final Provider<StaleDataMonitor> staleDataMonitorProvider;

  private final Provider<LinkoutUrlProvider> linkoutUrlProviderProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<UnitProvider> unitProviderProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<MeasurementProvider> measurementProviderProvider;

  private final Provider<GarageManager> garageManagerProvider;

  private final Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider;

  public DashboardFragmentState4Presenter_MembersInjector(
      Provider<OrderManagementRepository> orderManagementRepositoryProvider,
      Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider,
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<FeatureStatusRepository> featureStatusRepositoryProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProviderProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UnitProvider> unitProviderProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<MeasurementProvider> measurementProviderProvider,
      Provider<GarageManager> garageManagerProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider) {
    assert orderManagementRepositoryProvider != null;
    this.orderManagementRepositoryProvider = orderManagementRepositoryProvider;
    assert vehicleServiceRepositoryProvider != null;
    this.vehicleServiceRepositoryProvider = vehicleServiceRepositoryProvider;
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert featureStatusRepositoryProvider != null;
    this.featureStatusRepositoryProvider = featureStatusRepositoryProvider;
    assert staleDataMonitorProvider != null;
    this.staleDataMonitorProvider = staleDataMonitorProvider;
    assert linkoutUrlProviderProvider != null;
    this.linkoutUrlProviderProvider = linkoutUrlProviderProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert unitProviderProvider != null;
    this.unitProviderProvider = unitProviderProvider;
    assert imageServiceProvider != null;
    this.imageServiceProvider = imageServiceProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert measurementProviderProvider != null;
    this.measurementProviderProvider = measurementProviderProvider;
    assert garageManagerProvider != null;
    this.garageManagerProvider = garageManagerProvider;
    assert commandManagerProvider != null;
    this.commandManagerProvider = commandManagerProvider;
  }

  public static MembersInjector<DashboardFragmentState4Presenter> create(
      Provider<OrderManagementRepository> orderManagementRepositoryProvider,
      Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider,
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<FeatureStatusRepository> featureStatusRepositoryProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProviderProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UnitProvider> unitProviderProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<MeasurementProvider> measurementProviderProvider,
      Provider<GarageManager> garageManagerProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider) {
    return new DashboardFragmentState4Presenter_MembersInjector(
        orderManagementRepositoryProvider,
        vehicleServiceRepositoryProvider,
        compositeDataStoreProvider,
        retrofitClientFactoryProvider,
        featureStatusRepositoryProvider,
        staleDataMonitorProvider,
        linkoutUrlProviderProvider,
        appPreferencesProvider,
        unitProviderProvider,
        imageServiceProvider,
        gatewayRepositoryProvider,
        measurementProviderProvider,
        garageManagerProvider,
        commandManagerProvider);
  }

  @Override
  public void injectMembers(DashboardFragmentState4Presenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderManagementRepository = orderManagementRepositoryProvider.get();
    instance.vehicleServiceRepository = vehicleServiceRepositoryProvider.get();
    instance.compositeDataStore = compositeDataStoreProvider.get();
    instance.retrofitClientFactory = retrofitClientFactoryProvider.get();
    instance.featureStatusRepository = featureStatusRepositoryProvider.get();
    instance.staleDataMonitor = staleDataMonitorProvider.get();
    instance.linkoutUrlProvider = linkoutUrlProviderProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.unitProvider = unitProviderProvider.get();
    instance.imageService = imageServiceProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.measurementProvider = measurementProviderProvider.get();
    instance.garageManager = garageManagerProvider.get();
    instance.commandManager = commandManagerProvider.get();
  }
}

package com.ixtatia.mm.android.location.fragment;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment_MembersInjector;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.location.evcorecharging.EvRealTimeMonitoringDataProvider;
import com.ixtatia.mm.android.location.evemsp.EvEmspChargingSessionProvider;
import com.ixtatia.mm.android.location.mapapis.GeocoderServiceMap;
import com.ixtatia.mm.android.location.parking.ParkingSend2Car;
import com.ixtatia.mm.android.location.thirdparty.services.ThirdPartyRepository;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.AlertDialogUtil;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.util.permissions.PermissionsHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    comments = "https://google.github.io/dagger",
    value = "dagger.internal.codegen.ComponentProcessor"
)
public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  private final Provider<ServiceDialogFactory> serviceDialogFactoryProvider;

  private final Provider<ActivitiesTracker> activitiesTrackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ParkingSend2Car> parkingSend2CarProvider;

  private final Provider<EvEmspChargingSessionProvider> evEmspChargingSessionProviderProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<GeocoderServiceMap> geocoderServiceMapProvider;

  private final Provider<UiOscarErrorActionBuilder> uiOscarErrorActionBuilderProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<ThirdPartyRepository> thirdPartyRepositoryProvider;

  private final Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider;

  private final Provider<AlertDialogUtil> alertDialogUtilProvider;

  private final Provider<MeasurementProvider> measurementProviderProvider;

  private final Provider<UnitProvider> unitProviderProvider;

  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<EvRealTimeMonitoringDataProvider> evRealTimeMonitoringDataProviderProvider;

  public LocationFragment_MembersInjector(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ParkingSend2Car> parkingSend2CarProvider,
      Provider<EvEmspChargingSessionProvider> evEmspChargingSessionProviderProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<GeocoderServiceMap> geocoderServiceMapProvider,
      Provider<UiOscarErrorActionBuilder> uiOscarErrorActionBuilderProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<ThirdPartyRepository> thirdPartyRepositoryProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<AlertDialogUtil> alertDialogUtilProvider,
      Provider<MeasurementProvider> measurementProviderProvider,
      Provider<UnitProvider> unitProviderProvider,
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<EvRealTimeMonitoringDataProvider> evRealTimeMonitoringDataProviderProvider) {
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
    assert serviceDialogFactoryProvider != null;
    this.serviceDialogFactoryProvider = serviceDialogFactoryProvider;
    assert activitiesTrackerProvider != null;
    this.activitiesTrackerProvider = activitiesTrackerProvider;
    assert permissionsHelperProvider != null;
    this.permissionsHelperProvider = permissionsHelperProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert parkingSend2CarProvider != null;
    this.parkingSend2CarProvider = parkingSend2CarProvider;
    assert evEmspChargingSessionProviderProvider != null;
    this.evEmspChargingSessionProviderProvider = evEmspChargingSessionProviderProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert geocoderServiceMapProvider != null;
    this.geocoderServiceMapProvider = geocoderServiceMapProvider;
    assert uiOscarErrorActionBuilderProvider != null;
    this.uiOscarErrorActionBuilderProvider = uiOscarErrorActionBuilderProvider;
    assert oAuthServiceProvider != null;
    this.oAuthServiceProvider = oAuthServiceProvider;
    assert thirdPartyRepositoryProvider != null;
    this.thirdPartyRepositoryProvider = thirdPartyRepositoryProvider;
    assert networkFailureToastHandlerProvider != null;
    this.networkFailureToastHandlerProvider = networkFailureToastHandlerProvider;
    assert alertDialogUtilProvider != null;
    this.alertDialogUtilProvider = alertDialogUtilProvider;
    assert measurementProviderProvider != null;
    this.measurementProviderProvider = measurementProviderProvider;
    assert unitProviderProvider != null;
    this.unitProviderProvider = unitProviderProvider;
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert evRealTimeMonitoringDataProviderProvider != null;
    this.evRealTimeMonitoringDataProviderProvider = evRealTimeMonitoringDataProviderProvider;
  }

  public static MembersInjector<LocationFragment> create(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ParkingSend2Car> parkingSend2CarProvider,
      Provider<EvEmspChargingSessionProvider> evEmspChargingSessionProviderProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<GeocoderServiceMap> geocoderServiceMapProvider,
      Provider<UiOscarErrorActionBuilder> uiOscarErrorActionBuilderProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<ThirdPartyRepository> thirdPartyRepositoryProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<AlertDialogUtil> alertDialogUtilProvider,
      Provider<MeasurementProvider> measurementProviderProvider,
      Provider<UnitProvider> unitProviderProvider,
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<EvRealTimeMonitoringDataProvider> evRealTimeMonitoringDataProviderProvider) {
    return new LocationFragment_MembersInjector(
        omnitureAnalyticsProvider,
        serviceDialogFactoryProvider,
        activitiesTrackerProvider,
        permissionsHelperProvider,
        appPreferencesProvider,
        parkingSend2CarProvider,
        evEmspChargingSessionProviderProvider,
        gatewayRepositoryProvider,
        geocoderServiceMapProvider,
        uiOscarErrorActionBuilderProvider,
        oAuthServiceProvider,
        thirdPartyRepositoryProvider,
        networkFailureToastHandlerProvider,
        alertDialogUtilProvider,
        measurementProviderProvider,
        unitProviderProvider,
        compositeDataStoreProvider,
        evRealTimeMonitoringDataProviderProvider);
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(LocationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.omnitureAnalytics = omnitureAnalyticsProvider.get();
    instance.serviceDialogFactory = serviceDialogFactoryProvider.get();
    BaseOscarFragment_MembersInjector.injectActivitiesTracker(instance, activitiesTrackerProvider);
    instance.permissionsHelper = permissionsHelperProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.parkingSend2Car = parkingSend2CarProvider.get();
    instance.evEmspSessionProvider = evEmspChargingSessionProviderProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.geocoderService = geocoderServiceMapProvider.get();
    instance.errorActionBuilder = uiOscarErrorActionBuilderProvider.get();
    instance.oAuthService = oAuthServiceProvider.get();
    instance.thirdPartyRepository = thirdPartyRepositoryProvider.get();
    instance.networkFailureToastHandler = networkFailureToastHandlerProvider.get();
    instance.alertDialogUtil = alertDialogUtilProvider.get();
    instance.measurementProvider = measurementProviderProvider.get();
    instance.unitProvider = unitProviderProvider.get();
    instance.compositeDataStore = compositeDataStoreProvider.get();
    instance.evRealTimeMonitoringDataProvider = evRealTimeMonitoringDataProviderProvider.get();
  }
}

package com.ixtatia.mm.android.location.locationmap.presenter;

import com.ixtatia.mm.android.companion.Send2CarRouter;
import com.ixtatia.mm.android.location.CurrentRoutingRequest;
import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.ixtatia.mm.android.location.RecentlySentAddresses;
import com.ixtatia.mm.android.location.RouteToController;
import com.ixtatia.mm.android.location.VehicleLocationController;
import com.ixtatia.mm.android.location.fragment.presenter.BaseLocationMapPresenter_MembersInjector;
import com.ixtatia.mm.android.location.mapapis.MapsInstallationChecker;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class LocationMapPresenter_MembersInjector implements MembersInjector<LocationMapPresenter> {
  private final Provider<VehicleLocationController> vehicleLocationControllerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CurrentRoutingRequest> currentRoutingRequestProvider;

  private final Provider<LocationMapViewModel> locationMapViewModelProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<RouteToController> routeToControllerProvider;

  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider;

  private final Provider<Send2CarRouter> send2CarRouterProvider;

  private final Provider<RecentlySentAddresses> recentlySentAddressesProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<UnitProvider> unitProviderProvider;

  private final Provider<MapsInstallationChecker> mapsInstallationCheckerProvider;

  public LocationMapPresenter_MembersInjector(
      Provider<VehicleLocationController> vehicleLocationControllerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CurrentRoutingRequest> currentRoutingRequestProvider,
      Provider<LocationMapViewModel> locationMapViewModelProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<RouteToController> routeToControllerProvider,
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<Send2CarRouter> send2CarRouterProvider,
      Provider<RecentlySentAddresses> recentlySentAddressesProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<UnitProvider> unitProviderProvider,
      Provider<MapsInstallationChecker> mapsInstallationCheckerProvider) {
    assert vehicleLocationControllerProvider != null;
    this.vehicleLocationControllerProvider = vehicleLocationControllerProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert currentRoutingRequestProvider != null;
    this.currentRoutingRequestProvider = currentRoutingRequestProvider;
    assert locationMapViewModelProvider != null;
    this.locationMapViewModelProvider = locationMapViewModelProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert routeToControllerProvider != null;
    this.routeToControllerProvider = routeToControllerProvider;
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert networkFailureToastHandlerProvider != null;
    this.networkFailureToastHandlerProvider = networkFailureToastHandlerProvider;
    assert send2CarRouterProvider != null;
    this.send2CarRouterProvider = send2CarRouterProvider;
    assert recentlySentAddressesProvider != null;
    this.recentlySentAddressesProvider = recentlySentAddressesProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert unitProviderProvider != null;
    this.unitProviderProvider = unitProviderProvider;
    assert mapsInstallationCheckerProvider != null;
    this.mapsInstallationCheckerProvider = mapsInstallationCheckerProvider;
  }

  public static MembersInjector<LocationMapPresenter> create(
      Provider<VehicleLocationController> vehicleLocationControllerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CurrentRoutingRequest> currentRoutingRequestProvider,
      Provider<LocationMapViewModel> locationMapViewModelProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<RouteToController> routeToControllerProvider,
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<Send2CarRouter> send2CarRouterProvider,
      Provider<RecentlySentAddresses> recentlySentAddressesProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<UnitProvider> unitProviderProvider,
      Provider<MapsInstallationChecker> mapsInstallationCheckerProvider) {
    return new LocationMapPresenter_MembersInjector(
        vehicleLocationControllerProvider,
        appPreferencesProvider,
        currentRoutingRequestProvider,
        locationMapViewModelProvider,
        gatewayRepositoryProvider,
        routeToControllerProvider,
        compositeDataStoreProvider,
        networkFailureToastHandlerProvider,
        send2CarRouterProvider,
        recentlySentAddressesProvider,
        locationServiceProvider,
        unitProviderProvider,
        mapsInstallationCheckerProvider);
  }

  @Override
  public void injectMembers(LocationMapPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseLocationMapPresenter_MembersInjector.injectVehicleLocationController(
        instance, vehicleLocationControllerProvider);
    BaseLocationMapPresenter_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    BaseLocationMapPresenter_MembersInjector.injectCurrentRoutingRequest(
        instance, currentRoutingRequestProvider);
    BaseLocationMapPresenter_MembersInjector.injectViewModel(instance, locationMapViewModelProvider);
    BaseLocationMapPresenter_MembersInjector.injectGatewayRepository(
        instance, gatewayRepositoryProvider);
    BaseLocationMapPresenter_MembersInjector.injectRouteToController(
        instance, routeToControllerProvider);
    BaseLocationMapPresenter_MembersInjector.injectDataStore(instance, compositeDataStoreProvider);
    BaseLocationMapPresenter_MembersInjector.injectNetworkFailureToastHandler(
        instance, networkFailureToastHandlerProvider);
    BaseLocationMapPresenter_MembersInjector.injectSend2CarRouter(instance, send2CarRouterProvider);
    BaseLocationMapPresenter_MembersInjector.injectRecentlySentAddresses(
        instance, recentlySentAddressesProvider);
    BaseLocationMapPresenter_MembersInjector.injectLocationService(
        instance, locationServiceProvider);
    BaseLocationMapPresenter_MembersInjector.injectUnitProvider(instance, unitProviderProvider);
    instance.mapsInstallationChecker = mapsInstallationCheckerProvider.get();
  }
}

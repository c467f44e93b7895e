package com.ixtatia.mm.android.location.fragment.presenter;

import com.ixtatia.mm.android.companion.Send2CarRouter;
import com.ixtatia.mm.android.location.CurrentRoutingRequest;
import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.ixtatia.mm.android.location.RecentlySentAddresses;
import com.ixtatia.mm.android.location.RouteToController;
import com.ixtatia.mm.android.location.VehicleLocationController;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class BaseLocationMapPresenter_MembersInjector<T> implements MembersInjector<BaseLocationMapPresenter<T>> {
  private Provider<VehicleLocationController> vehicleLocationControllerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<CurrentRoutingRequest> currentRoutingRequestProvider;

  private Provider<LocationMapViewModel> viewModelProvider;

  private Provider<GatewayRepository> gatewayRepositoryProvider;

  private Provider<RouteToController> routeToControllerProvider;

  private Provider<CompositeDataStore> dataStoreProvider;

  private Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider;

  private Provider<Send2CarRouter> send2CarRouterProvider;

  private Provider<RecentlySentAddresses> recentlySentAddressesProvider;

  private Provider<LocationService> locationServiceProvider;

  private Provider<UnitProvider> unitProviderProvider;

  public BaseLocationMapPresenter_MembersInjector(
      Provider<VehicleLocationController> vehicleLocationControllerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CurrentRoutingRequest> currentRoutingRequestProvider,
      Provider<LocationMapViewModel> viewModelProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<RouteToController> routeToControllerProvider,
      Provider<CompositeDataStore> dataStoreProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<Send2CarRouter> send2CarRouterProvider,
      Provider<RecentlySentAddresses> recentlySentAddressesProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<UnitProvider> unitProviderProvider) {
    this.vehicleLocationControllerProvider = vehicleLocationControllerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.currentRoutingRequestProvider = currentRoutingRequestProvider;
    this.viewModelProvider = viewModelProvider;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    this.routeToControllerProvider = routeToControllerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.networkFailureToastHandlerProvider = networkFailureToastHandlerProvider;
    this.send2CarRouterProvider = send2CarRouterProvider;
    this.recentlySentAddressesProvider = recentlySentAddressesProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.unitProviderProvider = unitProviderProvider;
  }

  @Override
  public void injectMembers(BaseLocationMapPresenter<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.vehicleLocationController = vehicleLocationControllerProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.currentRoutingRequest = currentRoutingRequestProvider.get();
    instance.viewModel = viewModelProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.routeToController = routeToControllerProvider.get();
    instance.dataStore = dataStoreProvider.get();
    instance.networkFailureToastHandler = networkFailureToastHandlerProvider.get();
    instance.send2CarRouter = send2CarRouterProvider.get();
    instance.recentlySentAddresses = recentlySentAddressesProvider.get();
    instance.locationService = locationServiceProvider.get();
    instance.unitProvider = unitProviderProvider.get();
  }

  public static <T> void injectVehicleLocationController(
      BaseLocationMapPresenter<T> instance, Provider<VehicleLocationController> vehicleLocationControllerProvider) {
    instance.vehicleLocationController = vehicleLocationControllerProvider.get();
  }

  public static <T> void injectAppPreferences(
      BaseLocationMapPresenter<T> instance, Provider<AppPreferences> appPreferencesProvider) {
    instance.appPreferences = appPreferencesProvider.get();
  }

  public static <T> void injectCurrentRoutingRequest(
      BaseLocationMapPresenter<T> instance, Provider<CurrentRoutingRequest> currentRoutingRequestProvider) {
    instance.currentRoutingRequest = currentRoutingRequestProvider.get();
  }

  public static <T> void injectViewModel(
      BaseLocationMapPresenter<T> instance, Provider<LocationMapViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static <T> void injectGatewayRepository(
      BaseLocationMapPresenter<T> instance, Provider<GatewayRepository> gatewayRepositoryProvider) {
    instance.gatewayRepository = gatewayRepositoryProvider.get();
  }

  public static <T> void injectRouteToController(
      BaseLocationMapPresenter<T> instance, Provider<RouteToController> routeToControllerProvider) {
    instance.routeToController = routeToControllerProvider.get();
  }

  public static <T> void injectDataStore(
      BaseLocationMapPresenter<T> instance, Provider<CompositeDataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static <T> void injectNetworkFailureToastHandler(
      BaseLocationMapPresenter<T> instance, Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider) {
    instance.networkFailureToastHandler = networkFailureToastHandlerProvider.get();
  }

  public static <T> void injectSend2CarRouter(
      BaseLocationMapPresenter<T> instance, Provider<Send2CarRouter> send2CarRouterProvider) {
    instance.send2CarRouter = send2CarRouterProvider.get();
  }

  public static <T> void injectRecentlySentAddresses(
      BaseLocationMapPresenter<T> instance, Provider<RecentlySentAddresses> recentlySentAddressesProvider) {
    instance.recentlySentAddresses = recentlySentAddressesProvider.get();
  }

  public static <T> void injectLocationService(
      BaseLocationMapPresenter<T> instance, Provider<LocationService> locationServiceProvider) {
    instance.locationService = locationServiceProvider.get();
  }

  public static <T> void injectUnitProvider(
      BaseLocationMapPresenter<T> instance, Provider<UnitProvider> unitProviderProvider) {
    instance.unitProvider = unitProviderProvider.get();
  }
}

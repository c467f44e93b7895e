package com.ixtatia.mm.android.location.locationmap.presenter;

import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.location.car2go.Car2goRepository;
import com.ixtatia.mm.android.location.evcharging.EVChargingRepository;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingRepository;
import com.ixtatia.mm.android.location.evcorecharging.EvRealTimeMonitoringDataProvider;
import com.ixtatia.mm.android.location.mytaxi.MyTaxiRepository;
import com.ixtatia.mm.android.location.rangeonmap.RangeOnMapRepository;
import com.ixtatia.mm.android.location.thirdparty.services.ThirdPartyRepository;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.ServiceDialogFactory;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class PoiPresenter_MembersInjector implements MembersInjector<PoiPresenter> {
  private final Provider<Car2goRepository> car2goRepositoryProvider;

  private final Provider<MyTaxiRepository> myTaxiRepositoryProvider;

  private final Provider<RangeOnMapRepository> rangeOnMapRepositoryProvider;

  private final Provider<EVChargingRepository> eVChargingRepositoryProvider;

  private final Provider<ThirdPartyRepository> thirdPartyRepositoryProvider;

  private final Provider<EvCoreChargingRepository> evCoreChargingRepositoryProvider;

  private final Provider<ServiceDialogFactory> serviceDialogFactoryProvider;

  private final Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<EvRealTimeMonitoringDataProvider> evRealTimeMonitoringDataProviderProvider;

  public PoiPresenter_MembersInjector(
      Provider<Car2goRepository> car2goRepositoryProvider,
      Provider<MyTaxiRepository> myTaxiRepositoryProvider,
      Provider<RangeOnMapRepository> rangeOnMapRepositoryProvider,
      Provider<EVChargingRepository> eVChargingRepositoryProvider,
      Provider<ThirdPartyRepository> thirdPartyRepositoryProvider,
      Provider<EvCoreChargingRepository> evCoreChargingRepositoryProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<EvRealTimeMonitoringDataProvider> evRealTimeMonitoringDataProviderProvider) {
    assert car2goRepositoryProvider != null;
    this.car2goRepositoryProvider = car2goRepositoryProvider;
    assert myTaxiRepositoryProvider != null;
    this.myTaxiRepositoryProvider = myTaxiRepositoryProvider;
    assert rangeOnMapRepositoryProvider != null;
    this.rangeOnMapRepositoryProvider = rangeOnMapRepositoryProvider;
    assert eVChargingRepositoryProvider != null;
    this.eVChargingRepositoryProvider = eVChargingRepositoryProvider;
    assert thirdPartyRepositoryProvider != null;
    this.thirdPartyRepositoryProvider = thirdPartyRepositoryProvider;
    assert evCoreChargingRepositoryProvider != null;
    this.evCoreChargingRepositoryProvider = evCoreChargingRepositoryProvider;
    assert serviceDialogFactoryProvider != null;
    this.serviceDialogFactoryProvider = serviceDialogFactoryProvider;
    assert networkFailureToastHandlerProvider != null;
    this.networkFailureToastHandlerProvider = networkFailureToastHandlerProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert oAuthServiceProvider != null;
    this.oAuthServiceProvider = oAuthServiceProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert evRealTimeMonitoringDataProviderProvider != null;
    this.evRealTimeMonitoringDataProviderProvider = evRealTimeMonitoringDataProviderProvider;
  }

  public static MembersInjector<PoiPresenter> create(
      Provider<Car2goRepository> car2goRepositoryProvider,
      Provider<MyTaxiRepository> myTaxiRepositoryProvider,
      Provider<RangeOnMapRepository> rangeOnMapRepositoryProvider,
      Provider<EVChargingRepository> eVChargingRepositoryProvider,
      Provider<ThirdPartyRepository> thirdPartyRepositoryProvider,
      Provider<EvCoreChargingRepository> evCoreChargingRepositoryProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<EvRealTimeMonitoringDataProvider> evRealTimeMonitoringDataProviderProvider) {
    return new PoiPresenter_MembersInjector(
        car2goRepositoryProvider,
        myTaxiRepositoryProvider,
        rangeOnMapRepositoryProvider,
        eVChargingRepositoryProvider,
        thirdPartyRepositoryProvider,
        evCoreChargingRepositoryProvider,
        serviceDialogFactoryProvider,
        networkFailureToastHandlerProvider,
        locationServiceProvider,
        appPreferencesProvider,
        oAuthServiceProvider,
        gatewayRepositoryProvider,
        evRealTimeMonitoringDataProviderProvider);
  }

  @Override
  public void injectMembers(PoiPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.car2goRepository = car2goRepositoryProvider.get();
    instance.myTaxiRepository = myTaxiRepositoryProvider.get();
    instance.rangeOnMapRepository = rangeOnMapRepositoryProvider.get();
    instance.evChargingRepository = eVChargingRepositoryProvider.get();
    instance.thirdPartyRepository = thirdPartyRepositoryProvider.get();
    instance.evCoreChargingRepository = evCoreChargingRepositoryProvider.get();
    instance.serviceDialogFactory = serviceDialogFactoryProvider.get();
    instance.networkFailureToastHandler = networkFailureToastHandlerProvider.get();
    instance.locationService = locationServiceProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.oAuthService = oAuthServiceProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.evRealTimeMonitoringDataProvider = evRealTimeMonitoringDataProviderProvider.get();
  }
}

package com.ixtatia.mm.android.location.locationmap;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.location.MoveCamera;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingRepository;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class BaseLocationMapView_MembersInjector<T> implements MembersInjector<BaseLocationMapView<T>> {
  private final Provider<MoveCamera> moveCameraProvider;

  private final Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider;

  private final Provider<EvCoreChargingRepository> evCoreChargingRepositoryProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  public BaseLocationMapView_MembersInjector(
      Provider<MoveCamera> moveCameraProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<EvCoreChargingRepository> evCoreChargingRepositoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    assert moveCameraProvider != null;
    this.moveCameraProvider = moveCameraProvider;
    assert networkFailureToastHandlerProvider != null;
    this.networkFailureToastHandlerProvider = networkFailureToastHandlerProvider;
    assert evCoreChargingRepositoryProvider != null;
    this.evCoreChargingRepositoryProvider = evCoreChargingRepositoryProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert oAuthServiceProvider != null;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  public static <T> MembersInjector<BaseLocationMapView<T>> create(
      Provider<MoveCamera> moveCameraProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<EvCoreChargingRepository> evCoreChargingRepositoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new BaseLocationMapView_MembersInjector<T>(
        moveCameraProvider,
        networkFailureToastHandlerProvider,
        evCoreChargingRepositoryProvider,
        locationServiceProvider,
        omnitureAnalyticsProvider,
        appPreferencesProvider,
        oAuthServiceProvider);
  }

  @Override
  public void injectMembers(BaseLocationMapView<T> instance) {
    injectView(instance);
  }

  public void injectView(BaseLocationMapView<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.moveCamera = moveCameraProvider.get();
    instance.networkFailureToastHandler = networkFailureToastHandlerProvider.get();
    instance.evCoreChargingRepository = evCoreChargingRepositoryProvider.get();
    instance.locationService = locationServiceProvider.get();
    instance.omnitureAnalytics = omnitureAnalyticsProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.oAuthService = oAuthServiceProvider.get();
  }
}

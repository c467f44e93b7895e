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
  private Provider<MoveCamera> moveCameraProvider;

  private Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider;

  private Provider<EvCoreChargingRepository> evCoreChargingRepositoryProvider;

  private Provider<LocationService> locationServiceProvider;

  private Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<OAuthService> oAuthServiceProvider;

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

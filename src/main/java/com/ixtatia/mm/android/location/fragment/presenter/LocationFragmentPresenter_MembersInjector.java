package com.ixtatia.mm.android.location.fragment.presenter;

import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.location.mapapis.MapApisRepository;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class LocationFragmentPresenter_MembersInjector
    implements MembersInjector<LocationFragmentPresenter> {
  private final Provider<StaleDataMonitor> staleDataMonitorProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<MapApisRepository> mapApisRepositoryProvider;

  private final Provider<Send2CarHelper> send2CarHelperProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  public LocationFragmentPresenter_MembersInjector(
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<MapApisRepository> mapApisRepositoryProvider,
      Provider<Send2CarHelper> send2CarHelperProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider) {
    assert staleDataMonitorProvider != null;
    this.staleDataMonitorProvider = staleDataMonitorProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert mapApisRepositoryProvider != null;
    this.mapApisRepositoryProvider = mapApisRepositoryProvider;
    assert send2CarHelperProvider != null;
    this.send2CarHelperProvider = send2CarHelperProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
  }

  public static MembersInjector<LocationFragmentPresenter> create(
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<MapApisRepository> mapApisRepositoryProvider,
      Provider<Send2CarHelper> send2CarHelperProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider) {
    return new LocationFragmentPresenter_MembersInjector(
        staleDataMonitorProvider,
        appPreferencesProvider,
        locationServiceProvider,
        mapApisRepositoryProvider,
        send2CarHelperProvider,
        gatewayRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationFragmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.staleDataMonitor = staleDataMonitorProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.locationService = locationServiceProvider.get();
    instance.mapApisRepository = mapApisRepositoryProvider.get();
    instance.send2CarHelper = send2CarHelperProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
  }
}

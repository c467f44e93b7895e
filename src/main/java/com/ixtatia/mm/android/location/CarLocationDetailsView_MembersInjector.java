package com.ixtatia.mm.android.location;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.location.mapapis.MapApisRepository;
import com.ixtatia.mm.android.location.mapapis.MapsInstallationChecker;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class CarLocationDetailsView_MembersInjector
    implements MembersInjector<CarLocationDetailsView> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<OmnitureAnalytics> analyticsProvider;

  private final Provider<MapApisRepository> mapApisRepositoryProvider;

  private final Provider<Send2CarHelper> send2CarHelperProvider;

  private final Provider<MapsInstallationChecker> mapsInstallationCheckerProvider;

  public CarLocationDetailsView_MembersInjector(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<MapApisRepository> mapApisRepositoryProvider,
      Provider<Send2CarHelper> send2CarHelperProvider,
      Provider<MapsInstallationChecker> mapsInstallationCheckerProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert mapApisRepositoryProvider != null;
    this.mapApisRepositoryProvider = mapApisRepositoryProvider;
    assert send2CarHelperProvider != null;
    this.send2CarHelperProvider = send2CarHelperProvider;
    assert mapsInstallationCheckerProvider != null;
    this.mapsInstallationCheckerProvider = mapsInstallationCheckerProvider;
  }

  public static MembersInjector<CarLocationDetailsView> create(
      Provider<AppPreferences> appPreferencesProvider,
          Provider<GatewayRepository> gatewayRepositoryProvider,
          Provider<OmnitureAnalytics> analyticsProvider,
          Provider<MapApisRepository> mapApisRepositoryProvider,
          Provider<Send2CarHelper> send2CarHelperProvider,
          Provider<MapsInstallationChecker> mapsInstallationCheckerProvider) {
    return new CarLocationDetailsView_MembersInjector(
        appPreferencesProvider,
        gatewayRepositoryProvider,
        analyticsProvider,
        mapApisRepositoryProvider,
        send2CarHelperProvider,
        mapsInstallationCheckerProvider);
  }

  @Override
  public void injectMembers(CarLocationDetailsView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = appPreferencesProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.mapApisRepository = mapApisRepositoryProvider.get();
    instance.send2CarHelper = send2CarHelperProvider.get();
    instance.mapsInstallationChecker = mapsInstallationCheckerProvider.get();
  }
}

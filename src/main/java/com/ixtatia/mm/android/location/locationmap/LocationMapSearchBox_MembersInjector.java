package com.ixtatia.mm.android.location.locationmap;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class LocationMapSearchBox_MembersInjector implements MembersInjector<LocationMapSearchBox> {
  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public LocationMapSearchBox_MembersInjector(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<LocationMapSearchBox> create(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new LocationMapSearchBox_MembersInjector(omnitureAnalyticsProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(LocationMapSearchBox instance) {
    injectSearchBox(instance);
  }

  public void injectSearchBox(LocationMapSearchBox instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.omnitureAnalytics = omnitureAnalyticsProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
  }
}

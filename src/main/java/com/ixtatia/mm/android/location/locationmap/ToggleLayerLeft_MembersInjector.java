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
public final class ToggleLayerLeft_MembersInjector implements MembersInjector<ToggleLayerLeft> {
  private final Provider<OmnitureAnalytics> analyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ToggleLayerLeft_MembersInjector(
      Provider<OmnitureAnalytics> analyticsProvider, Provider<AppPreferences> appPreferencesProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<ToggleLayerLeft> create(
      Provider<OmnitureAnalytics> analyticsProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new ToggleLayerLeft_MembersInjector(analyticsProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(ToggleLayerLeft instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
  }
}

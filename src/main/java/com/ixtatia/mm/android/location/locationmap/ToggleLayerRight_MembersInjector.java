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
public final class ToggleLayerRight_MembersInjector implements MembersInjector<ToggleLayerRight> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<OmnitureAnalytics> analyticsProvider;

  public ToggleLayerRight_MembersInjector(
      Provider<AppPreferences> appPreferencesProvider, Provider<OmnitureAnalytics> analyticsProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ToggleLayerRight> create(
      Provider<AppPreferences> appPreferencesProvider, Provider<OmnitureAnalytics> analyticsProvider) {
    return new ToggleLayerRight_MembersInjector(appPreferencesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ToggleLayerRight instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = appPreferencesProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}

package com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea;

import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class DashboardLegacyLinkoutArea_MembersInjector
    implements MembersInjector<DashboardLegacyLinkoutArea> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public DashboardLegacyLinkoutArea_MembersInjector(
      Provider<AppPreferences> appPreferencesProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<DashboardLegacyLinkoutArea> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new DashboardLegacyLinkoutArea_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(DashboardLegacyLinkoutArea instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = appPreferencesProvider.get();
  }
}

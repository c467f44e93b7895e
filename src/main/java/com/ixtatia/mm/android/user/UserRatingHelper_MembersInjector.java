package com.ixtatia.mm.android.user;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.CurrentTimeProvider;
import com.ixtatia.mm.android.util.easteregg.EasterEggHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class UserRatingHelper_MembersInjector implements MembersInjector<UserRatingHelper> {
  private final Provider<CurrentTimeProvider> timeProviderProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<EasterEggHelper> easterEggHelperProvider;

  private final Provider<OmnitureAnalytics> analyticsProvider;

  public UserRatingHelper_MembersInjector(
      Provider<CurrentTimeProvider> timeProviderProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<EasterEggHelper> easterEggHelperProvider,
      Provider<OmnitureAnalytics> analyticsProvider) {
    assert timeProviderProvider != null;
    this.timeProviderProvider = timeProviderProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert easterEggHelperProvider != null;
    this.easterEggHelperProvider = easterEggHelperProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<UserRatingHelper> create(
      Provider<CurrentTimeProvider> timeProviderProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<EasterEggHelper> easterEggHelperProvider,
      Provider<OmnitureAnalytics> analyticsProvider) {
    return new UserRatingHelper_MembersInjector(
        timeProviderProvider, appPreferencesProvider, easterEggHelperProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(UserRatingHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.currentTimeProvider = timeProviderProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.easterEggHelper = easterEggHelperProvider.get();
    instance.baseAnalytics = analyticsProvider.get();
  }
}

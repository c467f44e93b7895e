package com.ixtatia.mm.android.location;

import com.ixtatia.mm.android.analytics.AnalyticsTracker;
import com.ixtatia.mm.android.settings.SettingsManager;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class AllowLocationActivity_MembersInjector
    implements MembersInjector<AllowLocationActivity> {
  private final Provider<SettingsManager> settingsProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  public AllowLocationActivity_MembersInjector(
      Provider<SettingsManager> settingsProvider, Provider<AnalyticsTracker> trackerProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AllowLocationActivity> create(
      Provider<SettingsManager> settingsProvider, Provider<AnalyticsTracker> trackerProvider) {
    return new AllowLocationActivity_MembersInjector(settingsProvider, trackerProvider);
  }

  @Override
  public void injectMembers(AllowLocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settingsProvider.get();
    instance.tracker = trackerProvider.get();
  }

  public static void injectSettings(
      AllowLocationActivity instance, Provider<SettingsManager> settingsProvider) {
    instance.settings = settingsProvider.get();
  }

  public static void injectTracker(
      AllowLocationActivity instance, Provider<AnalyticsTracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}

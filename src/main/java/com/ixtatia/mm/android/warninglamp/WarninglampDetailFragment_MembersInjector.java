package com.ixtatia.mm.android.warninglamp;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment_MembersInjector;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.ServiceDialogFactory;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class WarninglampDetailFragment_MembersInjector implements MembersInjector<WarninglampDetailFragment> {
  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  private final Provider<ServiceDialogFactory> serviceDialogFactoryProvider;

  private final Provider<ActivitiesTracker> activitiesTrackerProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public WarninglampDetailFragment_MembersInjector(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
    assert serviceDialogFactoryProvider != null;
    this.serviceDialogFactoryProvider = serviceDialogFactoryProvider;
    assert activitiesTrackerProvider != null;
    this.activitiesTrackerProvider = activitiesTrackerProvider;
    assert imageServiceProvider != null;
    this.imageServiceProvider = imageServiceProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<WarninglampDetailFragment> create(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new WarninglampDetailFragment_MembersInjector(
        omnitureAnalyticsProvider,
        serviceDialogFactoryProvider,
        activitiesTrackerProvider,
        imageServiceProvider,
        appPreferencesProvider);
  }

  @Override
  public void injectMembers(WarninglampDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.omnitureAnalytics = omnitureAnalyticsProvider.get();
    instance.serviceDialogFactory = serviceDialogFactoryProvider.get();
    BaseOscarFragment_MembersInjector.injectActivitiesTracker(instance, activitiesTrackerProvider);
    instance.imageService = imageServiceProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
  }
}

package com.ixtatia.mm.android.dashboard;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.ServiceDialogFactory;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class DashboardFragmentProductionTracker_MembersInjector
    implements MembersInjector<DashboardFragmentProductionTracker> {
  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  private final Provider<ServiceDialogFactory> serviceDialogFactoryProvider;

  private final Provider<ActivitiesTracker> activitiesTrackerProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<OscarToast> toastProvider;

  public DashboardFragmentProductionTracker_MembersInjector(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<OscarToast> toastProvider) {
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
    assert toastProvider != null;
    this.toastProvider = toastProvider;
  }

  @Override
  public void injectMembers(DashboardFragmentProductionTracker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.omnitureAnalytics = omnitureAnalyticsProvider.get();
    instance.serviceDialogFactory = serviceDialogFactoryProvider.get();
    instance.activitiesTracker = activitiesTrackerProvider.get();
    instance.imageService = imageServiceProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.toast = toastProvider.get();
  }

  public static MembersInjector<DashboardFragmentProductionTracker> create(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<OscarToast> toastProvider) {
    return new DashboardFragmentProductionTracker_MembersInjector(
        omnitureAnalyticsProvider,
        serviceDialogFactoryProvider,
        activitiesTrackerProvider,
        imageServiceProvider,
        appPreferencesProvider,
        toastProvider);
  }
}

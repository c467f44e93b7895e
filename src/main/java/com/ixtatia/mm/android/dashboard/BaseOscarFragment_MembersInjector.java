package com.ixtatia.mm.android.dashboard;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ServiceDialogFactory;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class BaseOscarFragment_MembersInjector implements MembersInjector<BaseOscarFragment> {
  private Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  private Provider<ServiceDialogFactory> serviceDialogFactoryProvider;

  private Provider<ActivitiesTracker> activitiesTrackerProvider;

  public BaseOscarFragment_MembersInjector(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider) {
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
    this.serviceDialogFactoryProvider = serviceDialogFactoryProvider;
    this.activitiesTrackerProvider = activitiesTrackerProvider;
  }

  public static void injectActivitiesTracker(
      BaseOscarFragment instance, Provider<ActivitiesTracker> activitiesTrackerProvider) {
    instance.activitiesTracker = activitiesTrackerProvider.get();
  }

  @Override
  public void injectMembers(BaseOscarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.omnitureAnalytics = omnitureAnalyticsProvider.get();
    instance.serviceDialogFactory = serviceDialogFactoryProvider.get();
    instance.activitiesTracker = activitiesTrackerProvider.get();
  }
}

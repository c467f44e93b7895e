package com.ixtatia.mm.android.status.caralarm;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment_MembersInjector;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ServiceDialogFactory;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class LastCarAlarmFragment_MembersInjector
    implements MembersInjector<LastCarAlarmFragment> {
  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  private final Provider<ServiceDialogFactory> serviceDialogFactoryProvider;

  private final Provider<ActivitiesTracker> activitiesTrackerProvider;

  public LastCarAlarmFragment_MembersInjector(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider) {
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
    assert serviceDialogFactoryProvider != null;
    this.serviceDialogFactoryProvider = serviceDialogFactoryProvider;
    assert activitiesTrackerProvider != null;
    this.activitiesTrackerProvider = activitiesTrackerProvider;
  }

  public static MembersInjector<LastCarAlarmFragment> create(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider) {
    return new LastCarAlarmFragment_MembersInjector(
        omnitureAnalyticsProvider, serviceDialogFactoryProvider, activitiesTrackerProvider);
  }

  @Override
  public void injectMembers(LastCarAlarmFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.omnitureAnalytics = omnitureAnalyticsProvider.get();
    instance.serviceDialogFactory = serviceDialogFactoryProvider.get();
    BaseOscarFragment_MembersInjector.injectActivitiesTracker(instance, activitiesTrackerProvider);
  }
}

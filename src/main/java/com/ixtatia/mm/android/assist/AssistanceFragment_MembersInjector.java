package com.ixtatia.mm.android.assist;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment_MembersInjector;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.ServiceDialogFactory;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class AssistanceFragment_MembersInjector implements MembersInjector<AssistanceFragment> {
  private final Provider<OmnitureAnalytics> analyticsProvider;

  private final Provider<ServiceDialogFactory> serviceDialogFactoryProvider;

  private final Provider<ActivitiesTracker> activitiesTrackerProvider;

  private final Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider;

  private final Provider<OscarToast> toastProvider;

  public AssistanceFragment_MembersInjector(
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider,
      Provider<OscarToast> toastProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert serviceDialogFactoryProvider != null;
    this.serviceDialogFactoryProvider = serviceDialogFactoryProvider;
    assert activitiesTrackerProvider != null;
    this.activitiesTrackerProvider = activitiesTrackerProvider;
    assert errorActionBuilderProvider != null;
    this.errorActionBuilderProvider = errorActionBuilderProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<AssistanceFragment> create(
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider,
      Provider<OscarToast> toastProvider) {
    return new AssistanceFragment_MembersInjector(
        analyticsProvider,
        serviceDialogFactoryProvider,
        activitiesTrackerProvider,
        errorActionBuilderProvider,
        toastProvider);
  }

  @Override
  public void injectMembers(AssistanceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.omnitureAnalytics = analyticsProvider.get();
    instance.serviceDialogFactory = serviceDialogFactoryProvider.get();
    BaseOscarFragment_MembersInjector.injectActivitiesTracker(instance, activitiesTrackerProvider);
    instance.errorActionBuilder = errorActionBuilderProvider.get();
    instance.toast = toastProvider.get();
  }
}

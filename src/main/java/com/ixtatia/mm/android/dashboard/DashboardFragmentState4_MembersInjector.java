package com.ixtatia.mm.android.dashboard;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.StatusListProducer;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.util.easteregg.EasterEggHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class DashboardFragmentState4_MembersInjector implements MembersInjector<DashboardFragmentState4> {
  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  private final Provider<ServiceDialogFactory> serviceDialogFactoryProvider;

  private final Provider<ActivitiesTracker> activitiesTrackerProvider;

  private final Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<StatusListProducer> statusListProducerProvider;

  private final Provider<EasterEggHelper> easterEggHelperProvider;

  public DashboardFragmentState4_MembersInjector(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<StatusListProducer> statusListProducerProvider,
      Provider<EasterEggHelper> easterEggHelperProvider) {
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
    assert serviceDialogFactoryProvider != null;
    this.serviceDialogFactoryProvider = serviceDialogFactoryProvider;
    assert activitiesTrackerProvider != null;
    this.activitiesTrackerProvider = activitiesTrackerProvider;
    assert errorActionBuilderProvider != null;
    this.errorActionBuilderProvider = errorActionBuilderProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert statusListProducerProvider != null;
    this.statusListProducerProvider = statusListProducerProvider;
    assert easterEggHelperProvider != null;
    this.easterEggHelperProvider = easterEggHelperProvider;
  }

  public static MembersInjector<DashboardFragmentState4> create(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<StatusListProducer> statusListProducerProvider,
      Provider<EasterEggHelper> easterEggHelperProvider) {
    return new DashboardFragmentState4_MembersInjector(
        omnitureAnalyticsProvider,
        serviceDialogFactoryProvider,
        activitiesTrackerProvider,
        errorActionBuilderProvider,
        preferencesProvider,
        statusListProducerProvider,
        easterEggHelperProvider);
  }

  @Override
  public void injectMembers(DashboardFragmentState4 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.omnitureAnalytics = omnitureAnalyticsProvider.get();
    instance.serviceDialogFactory = serviceDialogFactoryProvider.get();
    instance.activitiesTracker = activitiesTrackerProvider.get();
    instance.errorActionBuilder = errorActionBuilderProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.statusListProducer = statusListProducerProvider.get();
    instance.easterEggHelper = easterEggHelperProvider.get();
  }
}

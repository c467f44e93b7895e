package com.ixtatia.mm.android.products;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ServiceDialogFactory;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class ProductsFragment_MembersInjector implements MembersInjector<ProductsFragment> {
  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  private final Provider<ServiceDialogFactory> serviceDialogFactoryProvider;

  private final Provider<ActivitiesTracker> activitiesTrackerProvider;

  private final Provider<UiOscarErrorActionBuilder> uiOscarErrorActionBuilderProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ProductsFragment_MembersInjector(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<UiOscarErrorActionBuilder> uiOscarErrorActionBuilderProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
    assert serviceDialogFactoryProvider != null;
    this.serviceDialogFactoryProvider = serviceDialogFactoryProvider;
    assert activitiesTrackerProvider != null;
    this.activitiesTrackerProvider = activitiesTrackerProvider;
    assert uiOscarErrorActionBuilderProvider != null;
    this.uiOscarErrorActionBuilderProvider = uiOscarErrorActionBuilderProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<ProductsFragment> create(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<UiOscarErrorActionBuilder> uiOscarErrorActionBuilderProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ProductsFragment_MembersInjector(
        omnitureAnalyticsProvider,
        serviceDialogFactoryProvider,
        activitiesTrackerProvider,
        uiOscarErrorActionBuilderProvider,
        appPreferencesProvider);
  }

  @Override
  public void injectMembers(ProductsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.omnitureAnalytics = omnitureAnalyticsProvider.get();
    instance.serviceDialogFactory = serviceDialogFactoryProvider.get();
    com.ixtatia.mm.android.dashboard.BaseOscarFragment_MembersInjector.injectActivitiesTracker(
        instance, activitiesTrackerProvider);
    instance.errorActionBuilder = uiOscarErrorActionBuilderProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
  }
}

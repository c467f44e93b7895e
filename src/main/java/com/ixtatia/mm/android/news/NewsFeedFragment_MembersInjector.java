package com.ixtatia.mm.android.news;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment_MembersInjector;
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
public final class NewsFeedFragment_MembersInjector implements MembersInjector<NewsFeedFragment> {
  private final Provider<OmnitureAnalytics> omnitureAnalytics;

  private final Provider<ServiceDialogFactory> serviceDialogFactory;

  private final Provider<ActivitiesTracker> activitiesTracker;

  private final Provider<ImageService> imageService;

  public NewsFeedFragment_MembersInjector(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<ImageService> imageServiceProvider) {
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalytics = omnitureAnalyticsProvider;
    assert serviceDialogFactoryProvider != null;
    this.serviceDialogFactory = serviceDialogFactoryProvider;
    assert activitiesTrackerProvider != null;
    this.activitiesTracker = activitiesTrackerProvider;
    assert imageServiceProvider != null;
    this.imageService = imageServiceProvider;
  }

  public static MembersInjector<NewsFeedFragment> create(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<ImageService> imageServiceProvider) {
    return new NewsFeedFragment_MembersInjector(
        omnitureAnalyticsProvider,
        serviceDialogFactoryProvider,
        activitiesTrackerProvider,
        imageServiceProvider);
  }

  @Override
  public void injectMembers(NewsFeedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.omnitureAnalytics = omnitureAnalytics.get();
    instance.serviceDialogFactory = serviceDialogFactory.get();
    BaseOscarFragment_MembersInjector.injectActivitiesTracker(instance, activitiesTracker);
    instance.imageService = imageService.get();
  }
}

package com.ixtatia.mm.android.onboarding;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment_MembersInjector;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.util.ServiceDialogFactory;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class CountrySelectionFragment_MembersInjector
    implements MembersInjector {
  private final Provider<OmnitureAnalytics> analyticsProvider;

  private final Provider<ServiceDialogFactory> dialogFactoryProvider;

  private final Provider<ActivitiesTracker> activitiesTrackerProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  public CountrySelectionFragment_MembersInjector(
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<ServiceDialogFactory> dialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<LanguageHelper> languageHelperProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert dialogFactoryProvider != null;
    this.dialogFactoryProvider = dialogFactoryProvider;
    assert activitiesTrackerProvider != null;
    this.activitiesTrackerProvider = activitiesTrackerProvider;
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
  }

  public static MembersInjector<CountrySelectionFragment> create(
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<ServiceDialogFactory> dialogFactoryProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<LanguageHelper> languageHelperProvider) {
    return new CountrySelectionFragment_MembersInjector(
        analyticsProvider, dialogFactoryProvider, activitiesTrackerProvider, languageHelperProvider);
  }

  public void injectMembers(CountrySelectionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.omnitureAnalytics = analyticsProvider.get();
    instance.serviceDialogFactory = dialogFactoryProvider.get();
    BaseOscarFragment_MembersInjector.injectActivitiesTracker(instance, activitiesTrackerProvider);
    instance.languageHelper = languageHelperProvider.get();
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((CountrySelectionFragment) instance);
  }
}

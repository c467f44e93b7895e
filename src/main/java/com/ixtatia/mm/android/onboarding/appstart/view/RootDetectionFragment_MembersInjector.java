package com.ixtatia.mm.android.onboarding.appstart.view;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class RootDetectionFragment_MembersInjector
    implements MembersInjector<RootDetectionFragment> {
  private final Provider<OmnitureAnalytics> analyticsProvider;

  public RootDetectionFragment_MembersInjector(Provider<OmnitureAnalytics> analyticsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RootDetectionFragment> create(
      Provider<OmnitureAnalytics> analyticsProvider) {
    return new RootDetectionFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(RootDetectionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
  }
}

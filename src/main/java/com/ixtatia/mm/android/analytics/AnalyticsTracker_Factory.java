package com.ixtatia.mm.android.analytics;

import dagger.internal.Factory;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class AnalyticsTracker_Factory implements Factory<AnalyticsTracker> {
  private final Provider<OmnitureAnalytics> analyticsProvider;

  public AnalyticsTracker_Factory(Provider<OmnitureAnalytics> analyticsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return new AnalyticsTracker(analyticsProvider.get());
  }

  public static Factory<AnalyticsTracker> create(Provider<OmnitureAnalytics> analyticsProvider) {
    return new AnalyticsTracker_Factory(analyticsProvider);
  }
}

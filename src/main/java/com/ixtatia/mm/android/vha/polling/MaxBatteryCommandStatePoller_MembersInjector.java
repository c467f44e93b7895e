package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class MaxBatteryCommandStatePoller_MembersInjector
    implements MembersInjector<MaxBatteryCommandStatePoller> {
  private final Provider<OmnitureAnalytics> analyticsProvider;

  public MaxBatteryCommandStatePoller_MembersInjector(
      Provider<OmnitureAnalytics> analyticsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MaxBatteryCommandStatePoller> create(
      Provider<OmnitureAnalytics> analyticsProvider) {
    return new MaxBatteryCommandStatePoller_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(MaxBatteryCommandStatePoller instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
  }
}

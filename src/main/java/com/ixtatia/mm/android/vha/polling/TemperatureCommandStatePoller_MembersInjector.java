package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class TemperatureCommandStatePoller_MembersInjector
    implements MembersInjector<TemperatureCommandStatePoller> {
  private final Provider<OmnitureAnalytics> analyticsProvider;

  public TemperatureCommandStatePoller_MembersInjector(
      Provider<OmnitureAnalytics> analyticsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TemperatureCommandStatePoller> create(
      Provider<OmnitureAnalytics> analyticsProvider) {
    return new TemperatureCommandStatePoller_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(TemperatureCommandStatePoller instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
  }
}

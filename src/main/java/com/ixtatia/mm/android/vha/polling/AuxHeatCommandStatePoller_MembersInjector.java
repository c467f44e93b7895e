package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class AuxHeatCommandStatePoller_MembersInjector
    implements MembersInjector<AuxHeatCommandStatePoller> {
  private final Provider<OmnitureAnalytics> analyticsProvider;

  public AuxHeatCommandStatePoller_MembersInjector(Provider<OmnitureAnalytics> analyticsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AuxHeatCommandStatePoller> create(
      Provider<OmnitureAnalytics> analyticsProvider) {
    return new AuxHeatCommandStatePoller_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AuxHeatCommandStatePoller instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
  }
}

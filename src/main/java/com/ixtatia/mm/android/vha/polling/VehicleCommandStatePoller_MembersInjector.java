package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class VehicleCommandStatePoller_MembersInjector implements MembersInjector<VehicleCommandStatePoller> {
  private final Provider<OmnitureAnalytics> analyticsProvider;

  public VehicleCommandStatePoller_MembersInjector(
      Provider<OmnitureAnalytics> analyticsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<VehicleCommandStatePoller> create(
      Provider<OmnitureAnalytics> analyticsProvider) {
    return new VehicleCommandStatePoller_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(VehicleCommandStatePoller instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
  }
}

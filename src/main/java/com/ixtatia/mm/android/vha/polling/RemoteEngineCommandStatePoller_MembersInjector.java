package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class RemoteEngineCommandStatePoller_MembersInjector
    implements MembersInjector<RemoteEngineCommandStatePoller> {
  private final Provider<OmnitureAnalytics> analyticsProvider;

  public RemoteEngineCommandStatePoller_MembersInjector(
      Provider<OmnitureAnalytics> analyticsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RemoteEngineCommandStatePoller> create(
      Provider<OmnitureAnalytics> analyticsProvider) {
    return new RemoteEngineCommandStatePoller_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(RemoteEngineCommandStatePoller instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
  }
}

package com.ixtatia.mm.android.onboarding.appstart.view;

import android.os.Handler;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<OmnitureAnalytics> analyticsProvider;

  private final Provider<Handler> handlerProvider;

  public SplashFragment_MembersInjector(
      Provider<OmnitureAnalytics> analyticsProvider, Provider<Handler> handlerProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<OmnitureAnalytics> analyticsProvider, Provider<Handler> handlerProvider) {
    return new SplashFragment_MembersInjector(analyticsProvider, handlerProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    instance.handler = handlerProvider.get();
  }
}

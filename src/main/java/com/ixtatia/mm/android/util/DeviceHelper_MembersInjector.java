package com.ixtatia.mm.android.util;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class DeviceHelper_MembersInjector implements MembersInjector<DeviceHelper> {
  private final Provider<OmnitureAnalytics> analyticsProvider;

  private final Provider<AppStoreHelper> appStoreHelperProvider;

  public DeviceHelper_MembersInjector(
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<AppStoreHelper> appStoreHelperProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert appStoreHelperProvider != null;
    this.appStoreHelperProvider = appStoreHelperProvider;
  }

  public static MembersInjector<DeviceHelper> create(
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<AppStoreHelper> appStoreHelperProvider) {
    return new DeviceHelper_MembersInjector(analyticsProvider, appStoreHelperProvider);
  }

  @Override
  public void injectMembers(DeviceHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    instance.appStoreHelper = appStoreHelperProvider.get();
  }
}

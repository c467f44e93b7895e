package com.ixtatia.mm.android.location.mytaxi;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.util.DeviceHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class MyTaxiDetailsView_MembersInjector
    implements MembersInjector<MyTaxiDetailsView> {
  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<OmnitureAnalytics> analyticsProvider;

  public MyTaxiDetailsView_MembersInjector(
      Provider<DeviceHelper> deviceHelperProvider, Provider<OmnitureAnalytics> analyticsProvider) {
    assert deviceHelperProvider != null;
    this.deviceHelperProvider = deviceHelperProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MyTaxiDetailsView> create(
      Provider<DeviceHelper> deviceHelperProvider, Provider<OmnitureAnalytics> analyticsProvider) {
    return new MyTaxiDetailsView_MembersInjector(deviceHelperProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MyTaxiDetailsView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deviceHelper = deviceHelperProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}

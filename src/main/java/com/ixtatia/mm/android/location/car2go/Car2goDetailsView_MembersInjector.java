package com.ixtatia.mm.android.location.car2go;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.util.DeviceHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class Car2goDetailsView_MembersInjector
    implements MembersInjector<Car2goDetailsView> {
  private final Provider<OmnitureAnalytics> analyticsProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  public Car2goDetailsView_MembersInjector(
      Provider<OmnitureAnalytics> analyticsProvider, Provider<DeviceHelper> deviceHelperProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert deviceHelperProvider != null;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  public static MembersInjector<Car2goDetailsView> create(
      Provider<OmnitureAnalytics> analyticsProvider, Provider<DeviceHelper> deviceHelperProvider) {
    return new Car2goDetailsView_MembersInjector(analyticsProvider, deviceHelperProvider);
  }

  @Override
  public void injectMembers(Car2goDetailsView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    instance.deviceHelper = deviceHelperProvider.get();
  }
}

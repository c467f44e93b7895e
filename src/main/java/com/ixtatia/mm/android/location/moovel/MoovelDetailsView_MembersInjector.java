package com.ixtatia.mm.android.location.moovel;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.util.DeviceHelper;
import com.ixtatia.mm.android.util.ServiceDialogFactory;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class MoovelDetailsView_MembersInjector implements MembersInjector<MoovelDetailsView> {
  private final Provider<OmnitureAnalytics> analyticsProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<ServiceDialogFactory> serviceDialogFactoryProvider;

  public MoovelDetailsView_MembersInjector(
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert deviceHelperProvider != null;
    this.deviceHelperProvider = deviceHelperProvider;
    assert serviceDialogFactoryProvider != null;
    this.serviceDialogFactoryProvider = serviceDialogFactoryProvider;
  }

  public static MembersInjector<MoovelDetailsView> create(
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider) {
    return new MoovelDetailsView_MembersInjector(
        analyticsProvider, deviceHelperProvider, serviceDialogFactoryProvider);
  }

  @Override
  public void injectMembers(MoovelDetailsView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    instance.deviceHelper = deviceHelperProvider.get();
    instance.serviceDialogFactory = serviceDialogFactoryProvider.get();
  }
}

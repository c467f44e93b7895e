package com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.DeviceHelper;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.ServiceDialogFactory;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class DashboardConnectLinkoutArea_MembersInjector
    implements MembersInjector<DashboardConnectLinkoutArea> {
  private final Provider<ServiceDialogFactory> serviceDialogFactoryProvider;

  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  private final Provider<LinkoutUrlProvider> linkoutUrlProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<OscarToast> oscarToastProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  public DashboardConnectLinkoutArea_MembersInjector(
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<OscarToast> oscarToastProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    assert serviceDialogFactoryProvider != null;
    this.serviceDialogFactoryProvider = serviceDialogFactoryProvider;
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
    assert linkoutUrlProvider != null;
    this.linkoutUrlProvider = linkoutUrlProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert oscarToastProvider != null;
    this.oscarToastProvider = oscarToastProvider;
    assert deviceHelperProvider != null;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  public static MembersInjector<DashboardConnectLinkoutArea> create(
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<OscarToast> oscarToastProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    return new DashboardConnectLinkoutArea_MembersInjector(
        serviceDialogFactoryProvider,
        omnitureAnalyticsProvider,
        linkoutUrlProvider,
        appPreferencesProvider,
        oscarToastProvider,
        deviceHelperProvider);
  }

  @Override
  public void injectMembers(DashboardConnectLinkoutArea instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.serviceDialogFactory = serviceDialogFactoryProvider.get();
    instance.analytics = omnitureAnalyticsProvider.get();
    instance.linkoutUrlProvider = linkoutUrlProvider.get();
    instance.preferences = appPreferencesProvider.get();
    instance.toast = oscarToastProvider.get();
    instance.deviceHelper = deviceHelperProvider.get();
  }
}

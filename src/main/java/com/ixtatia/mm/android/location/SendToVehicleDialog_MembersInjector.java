package com.ixtatia.mm.android.location;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.companion.Send2CarRouter;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.UrlUtils;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class SendToVehicleDialog_MembersInjector implements MembersInjector {
  private final Provider<MoveCamera> moveCameraProvider;

  private final Provider<Send2CarRouter> send2CarRouterProvider;

  private final Provider<OscarToast> oscarToastProvider;

  private final Provider<LinkoutUrlProvider> linkoutUrlProviderProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  public SendToVehicleDialog_MembersInjector(
      Provider<MoveCamera> moveCameraProvider,
      Provider<Send2CarRouter> send2CarRouterProvider,
      Provider<OscarToast> oscarToastProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProviderProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider) {
    assert moveCameraProvider != null;
    this.moveCameraProvider = moveCameraProvider;
    assert send2CarRouterProvider != null;
    this.send2CarRouterProvider = send2CarRouterProvider;
    assert oscarToastProvider != null;
    this.oscarToastProvider = oscarToastProvider;
    assert linkoutUrlProviderProvider != null;
    this.linkoutUrlProviderProvider = linkoutUrlProviderProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert urlUtilsProvider != null;
    this.urlUtilsProvider = urlUtilsProvider;
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
  }

  public static MembersInjector<SendToVehicleDialog> create(
      Provider<MoveCamera> moveCameraProvider,
      Provider<Send2CarRouter> send2CarRouterProvider,
      Provider<OscarToast> oscarToastProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProviderProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider) {
    return new SendToVehicleDialog_MembersInjector(
        moveCameraProvider,
        send2CarRouterProvider,
        oscarToastProvider,
        linkoutUrlProviderProvider,
        appPreferencesProvider,
        urlUtilsProvider,
        omnitureAnalyticsProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectDialog((SendToVehicleDialog) instance);
  }

  public void injectDialog(SendToVehicleDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.moveCamera = moveCameraProvider.get();
    instance.send2CarRouter = send2CarRouterProvider.get();
    instance.oscarToast = oscarToastProvider.get();
    instance.linkoutUrlProvider = linkoutUrlProviderProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.urlUtils = urlUtilsProvider.get();
    instance.omnitureAnalytics = omnitureAnalyticsProvider.get();
  }
}

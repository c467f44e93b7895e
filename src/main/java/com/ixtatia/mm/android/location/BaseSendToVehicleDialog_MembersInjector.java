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

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class BaseSendToVehicleDialog_MembersInjector
    implements MembersInjector<BaseSendToVehicleDialog> {
  private Provider<MoveCamera> moveCamera;

  private Provider<Send2CarRouter> send2CarRouter;

  private Provider<OscarToast> oscarToast;

  private Provider<LinkoutUrlProvider> linkoutUrlProvider;

  private Provider<AppPreferences> appPreferences;

  private Provider<UrlUtils> urlUtils;

  private Provider<OmnitureAnalytics> omnitureAnalytics;

  public BaseSendToVehicleDialog_MembersInjector(
      Provider<MoveCamera> moveCamera,
      Provider<Send2CarRouter> send2CarRouter,
      Provider<OscarToast> oscarToast,
      Provider<LinkoutUrlProvider> linkoutUrlProvider,
      Provider<AppPreferences> appPreferences,
      Provider<UrlUtils> urlUtils,
      Provider<OmnitureAnalytics> omnitureAnalytics) {
    this.moveCamera = moveCamera;
    this.send2CarRouter = send2CarRouter;
    this.oscarToast = oscarToast;
    this.linkoutUrlProvider = linkoutUrlProvider;
    this.appPreferences = appPreferences;
    this.urlUtils = urlUtils;
    this.omnitureAnalytics = omnitureAnalytics;
  }

  public static MembersInjector<BaseSendToVehicleDialog> create(
      Provider<MoveCamera> moveCamera,
      Provider<Send2CarRouter> send2CarRouter,
      Provider<OscarToast> oscarToast,
      Provider<LinkoutUrlProvider> linkoutUrlProvider,
      Provider<AppPreferences> appPreferences,
      Provider<UrlUtils> urlUtils,
      Provider<OmnitureAnalytics> omnitureAnalytics) {
    return new BaseSendToVehicleDialog_MembersInjector(
        moveCamera,
        send2CarRouter,
        oscarToast,
        linkoutUrlProvider,
        appPreferences,
        urlUtils,
        omnitureAnalytics);
  }

  @Override
  public void injectMembers(BaseSendToVehicleDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.moveCamera = moveCamera.get();
    instance.send2CarRouter = send2CarRouter.get();
    instance.oscarToast = oscarToast.get();
    instance.linkoutUrlProvider = linkoutUrlProvider.get();
    instance.appPreferences = appPreferences.get();
    instance.urlUtils = urlUtils.get();
    instance.omnitureAnalytics = omnitureAnalytics.get();
  }
}

package com.ixtatia.mm.android.pushnotifications;

import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.location.mapapis.GeocoderServiceMap;
import com.ixtatia.mm.android.location.mapapis.MapsInstallationChecker;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.news.api.NewsFeedRepository;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.OscarToast;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class OscarPushHandler_MembersInjector implements MembersInjector<OscarPushHandler> {
  private final Provider<NotificationSender> notificationSenderProvider;

  private final Provider<OscarToast> oscarToastProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<NewsFeedRepository> newsFeedRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ApplicationLifecycleHandler> applicationLifecycleHandlerProvider;

  private final Provider<LinkoutUrlProvider> linkoutUrlProviderProvider;

  private final Provider<GeocoderServiceMap> geocoderServiceMapProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<MapsInstallationChecker> mapsInstallationCheckerProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  public OscarPushHandler_MembersInjector(
      Provider<NotificationSender> notificationSenderProvider,
      Provider<OscarToast> oscarToastProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<NewsFeedRepository> newsFeedRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ApplicationLifecycleHandler> applicationLifecycleHandlerProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProviderProvider,
      Provider<GeocoderServiceMap> geocoderServiceMapProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<MapsInstallationChecker> mapsInstallationCheckerProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider) {
    assert notificationSenderProvider != null;
    this.notificationSenderProvider = notificationSenderProvider;
    assert oscarToastProvider != null;
    this.oscarToastProvider = oscarToastProvider;
    assert oAuthServiceProvider != null;
    this.oAuthServiceProvider = oAuthServiceProvider;
    assert newsFeedRepositoryProvider != null;
    this.newsFeedRepositoryProvider = newsFeedRepositoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert applicationLifecycleHandlerProvider != null;
    this.applicationLifecycleHandlerProvider = applicationLifecycleHandlerProvider;
    assert linkoutUrlProviderProvider != null;
    this.linkoutUrlProviderProvider = linkoutUrlProviderProvider;
    assert geocoderServiceMapProvider != null;
    this.geocoderServiceMapProvider = geocoderServiceMapProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert mapsInstallationCheckerProvider != null;
    this.mapsInstallationCheckerProvider = mapsInstallationCheckerProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
  }

  public static MembersInjector<OscarPushHandler> create(
      Provider<NotificationSender> notificationSenderProvider,
      Provider<OscarToast> oscarToastProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<NewsFeedRepository> newsFeedRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ApplicationLifecycleHandler> applicationLifecycleHandlerProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProviderProvider,
      Provider<GeocoderServiceMap> geocoderServiceMapProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<MapsInstallationChecker> mapsInstallationCheckerProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider) {
    return new OscarPushHandler_MembersInjector(
        notificationSenderProvider,
        oscarToastProvider,
        oAuthServiceProvider,
        newsFeedRepositoryProvider,
        appPreferencesProvider,
        applicationLifecycleHandlerProvider,
        linkoutUrlProviderProvider,
        geocoderServiceMapProvider,
        locationServiceProvider,
        mapsInstallationCheckerProvider,
        gatewayRepositoryProvider);
  }

  @Override
  public void injectMembers(OscarPushHandler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notificationSender = notificationSenderProvider.get();
    instance.oscarToast = oscarToastProvider.get();
    instance.oAuthService = oAuthServiceProvider.get();
    instance.newsFeedRepository = newsFeedRepositoryProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.applicationLifecycleHandler = applicationLifecycleHandlerProvider.get();
    instance.linkoutUrlProvider = linkoutUrlProviderProvider.get();
    instance.geocoderServiceMap = geocoderServiceMapProvider.get();
    instance.locationService = locationServiceProvider.get();
    instance.mapsInstallationChecker = mapsInstallationCheckerProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
  }
}

package com.ixtatia.mm.android.util;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class ServiceDialogFactory_MembersInjector
    implements MembersInjector<ServiceDialogFactory> {
  private final Provider<LinkoutUrlProvider> linkoutUrlProviderProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider;

  public ServiceDialogFactory_MembersInjector(
      Provider<LinkoutUrlProvider> linkoutUrlProviderProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider) {
    assert linkoutUrlProviderProvider != null;
    this.linkoutUrlProviderProvider = linkoutUrlProviderProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
    assert urlUtilsProvider != null;
    this.urlUtilsProvider = urlUtilsProvider;
    assert networkFailureToastHandlerProvider != null;
    this.networkFailureToastHandlerProvider = networkFailureToastHandlerProvider;
  }

  public static MembersInjector<ServiceDialogFactory> create(
      Provider<LinkoutUrlProvider> linkoutUrlProviderProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider) {
    return new ServiceDialogFactory_MembersInjector(
        linkoutUrlProviderProvider,
        appPreferencesProvider,
        omnitureAnalyticsProvider,
        urlUtilsProvider,
        networkFailureToastHandlerProvider);
  }

  @Override
  public void injectMembers(ServiceDialogFactory instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.linkoutUrlProvider = linkoutUrlProviderProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.omnitureAnalytics = omnitureAnalyticsProvider.get();
    instance.urlUtils = urlUtilsProvider.get();
    instance.networkFailureToastHandler = networkFailureToastHandlerProvider.get();
  }
}

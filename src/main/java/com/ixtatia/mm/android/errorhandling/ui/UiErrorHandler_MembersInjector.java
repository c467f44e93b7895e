package com.ixtatia.mm.android.errorhandling.ui;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.util.OscarToast;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class UiErrorHandler_MembersInjector implements MembersInjector<UiErrorHandler> {
  private final Provider<OscarToast> oscarToastProvider;

  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  public UiErrorHandler_MembersInjector(
      Provider<OscarToast> oscarToastProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider) {
    assert oscarToastProvider != null;
    this.oscarToastProvider = oscarToastProvider;
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
  }

  public static MembersInjector<UiErrorHandler> create(
      Provider<OscarToast> oscarToastProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider) {
    return new UiErrorHandler_MembersInjector(oscarToastProvider, omnitureAnalyticsProvider);
  }

  @Override
  public void injectMembers(UiErrorHandler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.oscarToast = oscarToastProvider.get();
    instance.omnitureAnalytics = omnitureAnalyticsProvider.get();
  }

  public static void injectOscarToast(UiErrorHandler instance, Provider<OscarToast> oscarToastProvider) {
    instance.oscarToast = oscarToastProvider.get();
  }

  public static void injectOmnitureAnalytics(
      UiErrorHandler instance, Provider<OmnitureAnalytics> omnitureAnalyticsProvider) {
    instance.omnitureAnalytics = omnitureAnalyticsProvider.get();
  }
}

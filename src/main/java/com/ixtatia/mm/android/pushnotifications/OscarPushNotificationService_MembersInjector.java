package com.ixtatia.mm.android.pushnotifications;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarPushNotificationService_MembersInjector implements MembersInjector<OscarPushNotificationService> {
  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  private final Provider<OscarPushHandler> oscarPushHandlerProvider;

  private final Provider<PushRegistration> pushRegistrationProvider;

  public OscarPushNotificationService_MembersInjector(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<OscarPushHandler> oscarPushHandlerProvider,
      Provider<PushRegistration> pushRegistrationProvider) {
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
    assert oscarPushHandlerProvider != null;
    this.oscarPushHandlerProvider = oscarPushHandlerProvider;
    assert pushRegistrationProvider != null;
    this.pushRegistrationProvider = pushRegistrationProvider;
  }

  public static MembersInjector<OscarPushNotificationService> create(
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<OscarPushHandler> oscarPushHandlerProvider,
      Provider<PushRegistration> pushRegistrationProvider) {
    return new OscarPushNotificationService_MembersInjector(
        omnitureAnalyticsProvider,
        oscarPushHandlerProvider,
        pushRegistrationProvider);
  }

  @Override
  public void injectMembers(OscarPushNotificationService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.omnitureAnalytics = omnitureAnalyticsProvider.get();
    instance.oscarPushHandler = oscarPushHandlerProvider.get();
    instance.pushRegistration = pushRegistrationProvider.get();
  }
}

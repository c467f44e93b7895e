package com.ixtatia.mm.android.util.activity;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.pushnotifications.OscarPushHandler;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.StatusListProducer;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.mm.android.util.ConnectivityChecker;
import com.ixtatia.mm.android.util.ViewHelpers;
import com.ixtatia.mm.android.util.permissions.PermissionsHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class BaseOscarActivity_MembersInjector implements MembersInjector<BaseOscarActivity> {
  private final Provider<StatusListProducer> statusListProducerProvider;

  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<ApplicationLifecycleHandler> applicationLifecycleHandlerProvider;

  private final Provider<OscarPushHandler> oscarPushHandlerProvider;

  private final Provider<ActivitiesTracker> activitiesTrackerProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<ViewHelpers> viewHelpersProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  public BaseOscarActivity_MembersInjector(
      Provider<StatusListProducer> statusListProducerProvider,
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<ApplicationLifecycleHandler> applicationLifecycleHandlerProvider,
      Provider<OscarPushHandler> oscarPushHandlerProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ViewHelpers> viewHelpersProvider,
      Provider<PermissionsHelper> permissionsHelperProvider) {
    assert statusListProducerProvider != null;
    this.statusListProducerProvider = statusListProducerProvider;
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
    assert oAuthServiceProvider != null;
    this.oAuthServiceProvider = oAuthServiceProvider;
    assert applicationLifecycleHandlerProvider != null;
    this.applicationLifecycleHandlerProvider = applicationLifecycleHandlerProvider;
    assert oscarPushHandlerProvider != null;
    this.oscarPushHandlerProvider = oscarPushHandlerProvider;
    assert activitiesTrackerProvider != null;
    this.activitiesTrackerProvider = activitiesTrackerProvider;
    assert connectivityCheckerProvider != null;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    assert viewHelpersProvider != null;
    this.viewHelpersProvider = viewHelpersProvider;
    assert permissionsHelperProvider != null;
    this.permissionsHelperProvider = permissionsHelperProvider;
  }

  public static MembersInjector<BaseOscarActivity> create(
      Provider<StatusListProducer> statusListProducerProvider,
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<ApplicationLifecycleHandler> applicationLifecycleHandlerProvider,
      Provider<OscarPushHandler> oscarPushHandlerProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ViewHelpers> viewHelpersProvider,
      Provider<PermissionsHelper> permissionsHelperProvider) {
    return new BaseOscarActivity_MembersInjector(
        statusListProducerProvider,
        compositeDataStoreProvider,
        appPreferencesProvider,
        omnitureAnalyticsProvider,
        oAuthServiceProvider,
        applicationLifecycleHandlerProvider,
        oscarPushHandlerProvider,
        activitiesTrackerProvider,
        connectivityCheckerProvider,
        viewHelpersProvider,
        permissionsHelperProvider);
  }

  @Override
  public void injectMembers(BaseOscarActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.statusListProducer = statusListProducerProvider.get();
    instance.compositeDataStore = compositeDataStoreProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.omnitureAnalytics = omnitureAnalyticsProvider.get();
    instance.oAuthService = oAuthServiceProvider.get();
    instance.applicationLifecycleHandler = applicationLifecycleHandlerProvider.get();
    instance.oscarPushHandler = oscarPushHandlerProvider.get();
    instance.activitiesTracker = activitiesTrackerProvider.get();
    instance.connectivityChecker = connectivityCheckerProvider.get();
    instance.viewHelpers = viewHelpersProvider.get();
    instance.permissionsHelper = permissionsHelperProvider.get();
  }

  public static void injectCompositeDataStore(
      BaseOscarActivity instance, Provider<CompositeDataStore> compositeDataStore) {
    instance.compositeDataStore = compositeDataStore.get();
  }

  public static void injectAppPreferences(
      BaseOscarActivity instance, Provider<AppPreferences> appPreferences) {
    instance.appPreferences = appPreferences.get();
  }

  public static void injectOmnitureAnalytics(
      BaseOscarActivity instance, Provider<OmnitureAnalytics> omnitureAnalytics) {
    instance.omnitureAnalytics = omnitureAnalytics.get();
  }

  public static void injectOAuthService(
      BaseOscarActivity instance, Provider<OAuthService> oAuthService) {
    instance.oAuthService = oAuthService.get();
  }

  public static void injectApplicationLifecycleHandler(
      BaseOscarActivity instance, Provider<ApplicationLifecycleHandler> applicationLifecycleHandler) {
    instance.applicationLifecycleHandler = applicationLifecycleHandler.get();
  }

  public static void injectActivitiesTracker(
      BaseOscarActivity instance, Provider<ActivitiesTracker> activitiesTracker) {
    instance.activitiesTracker = activitiesTracker.get();
  }

}

package com.ixtatia.mm.android.sso;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.pushnotifications.OscarPushHandler;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.StatusListProducer;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.AlertDialogUtil;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.mm.android.util.ConnectivityChecker;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.ResourceHelper;
import com.ixtatia.mm.android.util.ViewHelpers;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity_MembersInjector;
import com.ixtatia.mm.android.util.permissions.PermissionsHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class SSOWebViewActivity_MembersInjector implements MembersInjector<SSOWebViewActivity> {
  private final Provider<StatusListProducer> statusListProducerProvider;

  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<ApplicationLifecycleHandler> lifecycleHandlerProvider;

  private final Provider<OscarPushHandler> pushHandlerProvider;

  private final Provider<ActivitiesTracker> activitiesTrackerProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<ViewHelpers> viewHelpersProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<OscarToast> oscarToastProvider;

  private final Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider;

  private final Provider<AlertDialogUtil> alertDialogUtilProvider;

  public SSOWebViewActivity_MembersInjector(
      Provider<StatusListProducer> statusListProducerProvider,
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<ApplicationLifecycleHandler> lifecycleHandlerProvider,
      Provider<OscarPushHandler> pushHandlerProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ViewHelpers> viewHelpersProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<OscarToast> oscarToastProvider,
      Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider,
      Provider<AlertDialogUtil> alertDialogUtilProvider) {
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
    assert lifecycleHandlerProvider != null;
    this.lifecycleHandlerProvider = lifecycleHandlerProvider;
    assert pushHandlerProvider != null;
    this.pushHandlerProvider = pushHandlerProvider;
    assert activitiesTrackerProvider != null;
    this.activitiesTrackerProvider = activitiesTrackerProvider;
    assert connectivityCheckerProvider != null;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    assert viewHelpersProvider != null;
    this.viewHelpersProvider = viewHelpersProvider;
    assert permissionsHelperProvider != null;
    this.permissionsHelperProvider = permissionsHelperProvider;
    assert resourceHelperProvider != null;
    this.resourceHelperProvider = resourceHelperProvider;
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert oscarToastProvider != null;
    this.oscarToastProvider = oscarToastProvider;
    assert errorActionBuilderProvider != null;
    this.errorActionBuilderProvider = errorActionBuilderProvider;
    assert alertDialogUtilProvider != null;
    this.alertDialogUtilProvider = alertDialogUtilProvider;
  }

  public static MembersInjector<SSOWebViewActivity> create(
      Provider<StatusListProducer> statusListProducerProvider,
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<ApplicationLifecycleHandler> lifecycleHandlerProvider,
      Provider<OscarPushHandler> pushHandlerProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ViewHelpers> viewHelpersProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<OscarToast> oscarToastProvider,
      Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider,
      Provider<AlertDialogUtil> alertDialogUtilProvider) {
    return new SSOWebViewActivity_MembersInjector(
        statusListProducerProvider,
        compositeDataStoreProvider,
        appPreferencesProvider,
        omnitureAnalyticsProvider,
        oAuthServiceProvider,
        lifecycleHandlerProvider,
        pushHandlerProvider,
        activitiesTrackerProvider,
        connectivityCheckerProvider,
        viewHelpersProvider,
        permissionsHelperProvider,
        resourceHelperProvider,
        languageHelperProvider,
        oscarToastProvider,
        errorActionBuilderProvider,
        alertDialogUtilProvider);
  }

  @Override
  public void injectMembers(SSOWebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((SSOWebViewActivity) instance).statusListProducer = statusListProducerProvider.get();
    BaseOscarActivity_MembersInjector.injectCompositeDataStore(instance, compositeDataStoreProvider);
    BaseOscarActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    BaseOscarActivity_MembersInjector.injectOmnitureAnalytics(instance, omnitureAnalyticsProvider);
    BaseOscarActivity_MembersInjector.injectOAuthService(instance, oAuthServiceProvider);
    BaseOscarActivity_MembersInjector.injectApplicationLifecycleHandler(instance, lifecycleHandlerProvider);
    ((SSOWebViewActivity) instance).oscarPushHandler = pushHandlerProvider.get();
    BaseOscarActivity_MembersInjector.injectActivitiesTracker(instance, activitiesTrackerProvider);
    ((SSOWebViewActivity) instance).connectivityChecker = connectivityCheckerProvider.get();
    ((SSOWebViewActivity) instance).viewHelpers = viewHelpersProvider.get();
    ((SSOWebViewActivity) instance).permissionsHelper = permissionsHelperProvider.get();
    ((SSOWebViewActivity) instance).resourceHelper = resourceHelperProvider.get();
    ((SSOWebViewActivity) instance).languageHelper = languageHelperProvider.get();
    ((SSOWebViewActivity) instance).oscarToast = oscarToastProvider.get();
    ((SSOWebViewActivity) instance).errorActionBuilder = errorActionBuilderProvider.get();
    ((SSOWebViewActivity) instance).alertDialogUtil = alertDialogUtilProvider.get();
  }
}

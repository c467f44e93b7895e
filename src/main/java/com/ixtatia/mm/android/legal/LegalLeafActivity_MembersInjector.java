package com.ixtatia.mm.android.legal;

import com.ixtatia.mm.android.OscarLegalFileProvider;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.pushnotifications.OscarPushHandler;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.StatusListProducer;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.mm.android.util.ConnectivityChecker;
import com.ixtatia.mm.android.util.DeviceHelper;
import com.ixtatia.mm.android.util.LanguageHelper;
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
public final class LegalLeafActivity_MembersInjector
    implements MembersInjector<LegalLeafActivity> {
  private final Provider<StatusListProducer> statusListProducer;

  private final Provider<CompositeDataStore> compositeDataStore;

  private final Provider<AppPreferences> appPreferences;

  private final Provider<OmnitureAnalytics> omnitureAnalytics;

  private final Provider<OAuthService> oAuthService;

  private final Provider<ApplicationLifecycleHandler> lifecycleHandler;

  private final Provider<OscarPushHandler> pushHandler;

  private final Provider<ActivitiesTracker> activitiesTracker;

  private final Provider<ConnectivityChecker> connectivityChecker;

  private final Provider<ViewHelpers> viewHelpers;

  private final Provider<PermissionsHelper> permissionsHelper;

  private final Provider<DeviceHelper> deviceHelper;

  private final Provider<RetrofitClientFactory> retrofitClientFactory;

  private final Provider<LanguageHelper> languageHelper;

  private final Provider<ResourceHelper> resourceHelper;

  private final Provider<OscarLegalFileProvider> legalFileProvider;

  public LegalLeafActivity_MembersInjector(
      Provider<StatusListProducer> statusListProducer,
      Provider<CompositeDataStore> compositeDataStore,
      Provider<AppPreferences> appPreferences,
      Provider<OmnitureAnalytics> omnitureAnalytics,
      Provider<OAuthService> oAuthService,
      Provider<ApplicationLifecycleHandler> lifecycleHandler,
      Provider<OscarPushHandler> pushHandler,
      Provider<ActivitiesTracker> activitiesTracker,
      Provider<ConnectivityChecker> connectivityChecker,
      Provider<ViewHelpers> viewHelpers,
      Provider<PermissionsHelper> permissionsHelper,
      Provider<DeviceHelper> deviceHelper,
      Provider<RetrofitClientFactory> retrofitClientFactory,
      Provider<LanguageHelper> languageHelper,
      Provider<ResourceHelper> resourceHelper,
      Provider<OscarLegalFileProvider> legalFileProvider) {
    assert statusListProducer != null;
    this.statusListProducer = statusListProducer;
    assert compositeDataStore != null;
    this.compositeDataStore = compositeDataStore;
    assert appPreferences != null;
    this.appPreferences = appPreferences;
    assert omnitureAnalytics != null;
    this.omnitureAnalytics = omnitureAnalytics;
    assert oAuthService != null;
    this.oAuthService = oAuthService;
    assert lifecycleHandler != null;
    this.lifecycleHandler = lifecycleHandler;
    assert pushHandler != null;
    this.pushHandler = pushHandler;
    assert activitiesTracker != null;
    this.activitiesTracker = activitiesTracker;
    assert connectivityChecker != null;
    this.connectivityChecker = connectivityChecker;
    assert viewHelpers != null;
    this.viewHelpers = viewHelpers;
    assert permissionsHelper != null;
    this.permissionsHelper = permissionsHelper;
    assert deviceHelper != null;
    this.deviceHelper = deviceHelper;
    assert retrofitClientFactory != null;
    this.retrofitClientFactory = retrofitClientFactory;
    assert languageHelper != null;
    this.languageHelper = languageHelper;
    assert resourceHelper != null;
    this.resourceHelper = resourceHelper;
    assert legalFileProvider != null;
    this.legalFileProvider = legalFileProvider;
  }

  public static MembersInjector<LegalLeafActivity> create(
      Provider<StatusListProducer> statusListProducer,
      Provider<CompositeDataStore> compositeDataStore,
      Provider<AppPreferences> appPreferences,
      Provider<OmnitureAnalytics> omnitureAnalytics,
      Provider<OAuthService> oAuthService,
      Provider<ApplicationLifecycleHandler> lifecycleHandler,
      Provider<OscarPushHandler> pushHandler,
      Provider<ActivitiesTracker> activitiesTracker,
      Provider<ConnectivityChecker> connectivityChecker,
      Provider<ViewHelpers> viewHelpers,
      Provider<PermissionsHelper> permissionsHelper,
      Provider<DeviceHelper> deviceHelper,
      Provider<RetrofitClientFactory> retrofitClientFactory,
      Provider<LanguageHelper> languageHelper,
      Provider<ResourceHelper> resourceHelper,
      Provider<OscarLegalFileProvider> legalFileProvider) {
    return new LegalLeafActivity_MembersInjector(statusListProducer, compositeDataStore, appPreferences, omnitureAnalytics, oAuthService, lifecycleHandler, pushHandler, activitiesTracker, connectivityChecker, viewHelpers, permissionsHelper, deviceHelper, retrofitClientFactory, languageHelper, resourceHelper, legalFileProvider);
  }

  @Override
  public void injectMembers(LegalLeafActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(LegalLeafActivity activity) {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activity.statusListProducer = statusListProducer.get();
    BaseOscarActivity_MembersInjector.injectCompositeDataStore(activity, compositeDataStore);
    BaseOscarActivity_MembersInjector.injectAppPreferences(activity, appPreferences);
    BaseOscarActivity_MembersInjector.injectOmnitureAnalytics(activity, omnitureAnalytics);
    BaseOscarActivity_MembersInjector.injectOAuthService(activity, oAuthService);
    BaseOscarActivity_MembersInjector.injectApplicationLifecycleHandler(activity, lifecycleHandler);
    activity.oscarPushHandler = pushHandler.get();
    BaseOscarActivity_MembersInjector.injectActivitiesTracker(activity, activitiesTracker);
    activity.connectivityChecker = connectivityChecker.get();
    activity.viewHelpers = viewHelpers.get();
    activity.permissionsHelper = permissionsHelper.get();
    activity.deviceHelper = deviceHelper.get();
    activity.appPreferences = appPreferences.get();
    activity.retrofitClientFactory = retrofitClientFactory.get();
    activity.languageHelper = languageHelper.get();
    activity.resourceHelper = resourceHelper.get();
    activity.legalFileProvider = legalFileProvider.get();
  }
}

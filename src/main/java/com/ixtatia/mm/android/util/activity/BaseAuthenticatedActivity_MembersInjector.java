package com.ixtatia.mm.android.util.activity;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.profile.inbox.InboxRepository;
import com.ixtatia.mm.android.pushnotifications.OscarPushHandler;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.device.DeviceRepository;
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

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class BaseAuthenticatedActivity_MembersInjector
    implements MembersInjector<BaseAuthenticatedActivity> {
  private final Provider<StatusListProducer> statusListProducer;

  private final Provider<CompositeDataStore> compositeDataStore;

  private final Provider<AppPreferences> appPreferences;

  private final Provider<OmnitureAnalytics> omnitureAnalytics;

  private final Provider<OAuthService> oAuthService;

  private final Provider<ApplicationLifecycleHandler> applicationLifecycleHandler;

  private final Provider<OscarPushHandler> oscarPushHandler;

  private final Provider<ActivitiesTracker> activitiesTracker;

  private final Provider<ConnectivityChecker> connectivityChecker;

  private final Provider<ViewHelpers> viewHelpers;

  private final Provider<PermissionsHelper> permissionsHelper;

  private final Provider<PushRegistration> pushRegistrationProvider;

  private final Provider<FeatureStatusRepository> featureStatusRepositoryProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  public BaseAuthenticatedActivity_MembersInjector(
      Provider<StatusListProducer> statusListProducer,
      Provider<CompositeDataStore> compositeDataStore,
      Provider<AppPreferences> appPreferences,
      Provider<OmnitureAnalytics> omnitureAnalytics,
      Provider<OAuthService> oAuthService,
      Provider<ApplicationLifecycleHandler> applicationLifecycleHandler,
      Provider<OscarPushHandler> oscarPushHandler,
      Provider<ActivitiesTracker> activitiesTracker,
      Provider<ConnectivityChecker> connectivityChecker,
      Provider<ViewHelpers> viewHelpers,
      Provider<PermissionsHelper> permissionsHelper,
      Provider<PushRegistration> pushRegistrationProvider,
      Provider<FeatureStatusRepository> featureStatusRepositoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider) {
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
    assert applicationLifecycleHandler != null;
    this.applicationLifecycleHandler = applicationLifecycleHandler;
    assert oscarPushHandler != null;
    this.oscarPushHandler = oscarPushHandler;
    assert activitiesTracker != null;
    this.activitiesTracker = activitiesTracker;
    assert connectivityChecker != null;
    this.connectivityChecker = connectivityChecker;
    assert viewHelpers != null;
    this.viewHelpers = viewHelpers;
    assert permissionsHelper != null;
    this.permissionsHelper = permissionsHelper;
    assert pushRegistrationProvider != null;
    this.pushRegistrationProvider = pushRegistrationProvider;
    assert featureStatusRepositoryProvider != null;
    this.featureStatusRepositoryProvider = featureStatusRepositoryProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert deviceRepositoryProvider != null;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    assert inboxRepositoryProvider != null;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  public static MembersInjector<BaseAuthenticatedActivity> create(
      Provider<StatusListProducer> statusListProducer,
      Provider<CompositeDataStore> compositeDataStore,
      Provider<AppPreferences> appPreferences,
      Provider<OmnitureAnalytics> omnitureAnalytics,
      Provider<OAuthService> oAuthService,
      Provider<ApplicationLifecycleHandler> applicationLifecycleHandler,
      Provider<OscarPushHandler> oscarPushHandler,
      Provider<ActivitiesTracker> activitiesTracker,
      Provider<ConnectivityChecker> connectivityChecker,
      Provider<ViewHelpers> viewHelpers,
      Provider<PermissionsHelper> permissionsHelper,
      Provider<PushRegistration> pushRegistrationProvider,
      Provider<FeatureStatusRepository> featureStatusRepositoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider) {
    return new BaseAuthenticatedActivity_MembersInjector(
        statusListProducer,
        compositeDataStore,
        appPreferences,
        omnitureAnalytics,
        oAuthService,
        applicationLifecycleHandler,
        oscarPushHandler,
        activitiesTracker,
        connectivityChecker,
        viewHelpers,
        permissionsHelper,
        pushRegistrationProvider,
        featureStatusRepositoryProvider,
        gatewayRepositoryProvider,
        deviceRepositoryProvider,
        inboxRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseAuthenticatedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.statusListProducer = statusListProducer.get();
    instance.compositeDataStore = compositeDataStore.get();
    instance.appPreferences = appPreferences.get();
    instance.omnitureAnalytics = omnitureAnalytics.get();
    instance.oAuthService = oAuthService.get();
    instance.applicationLifecycleHandler = applicationLifecycleHandler.get();
    instance.oscarPushHandler = oscarPushHandler.get();
    instance.activitiesTracker = activitiesTracker.get();
    instance.connectivityChecker = connectivityChecker.get();
    instance.viewHelpers = viewHelpers.get();
    instance.permissionsHelper = permissionsHelper.get();
    instance.pushRegistration = pushRegistrationProvider.get();
    instance.featureStatusRepository = featureStatusRepositoryProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.deviceRepository = deviceRepositoryProvider.get();
    instance.inboxRepository = inboxRepositoryProvider.get();
  }

  public static void injectFeatureStatusRepository(
      BaseAuthenticatedActivity instance, Provider<FeatureStatusRepository> featureStatusRepository) {
    instance.featureStatusRepository = featureStatusRepository.get();
  }

  public static void injectGatewayRepository(
      BaseAuthenticatedActivity instance, Provider<GatewayRepository> gatewayRepository) {
    instance.gatewayRepository = gatewayRepository.get();
  }

  public static void injectDeviceRepository(
      BaseAuthenticatedActivity instance, Provider<DeviceRepository> deviceRepository) {
    instance.deviceRepository = deviceRepository.get();
  }

  public static void injectInboxRepository(
      BaseAuthenticatedActivity instance, Provider<InboxRepository> inboxRepository) {
    instance.inboxRepository = inboxRepository.get();
  }

}

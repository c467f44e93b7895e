package com.ixtatia.mm.android.location;

import com.ixtatia.mm.android.ShareIntentHandler;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.companion.Send2CarRouter;
import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.profile.inbox.InboxRepository;
import com.ixtatia.mm.android.pushnotifications.OscarPushHandler;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.device.DeviceRepository;
import com.ixtatia.mm.android.status.StatusListProducer;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.UserServiceRepository;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.mm.android.util.ConnectivityChecker;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.ViewHelpers;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity_MembersInjector;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity_MembersInjector;
import com.ixtatia.mm.android.util.permissions.PermissionsHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class BaseSendToVehicleActivity_MembersInjector
    implements MembersInjector<BaseSendToVehicleActivity> {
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

  private final Provider<PushRegistration> pushRegistration;

  private final Provider<FeatureStatusRepository> featureStatusRepository;

  private final Provider<GatewayRepository> gatewayRepository;

  private final Provider<DeviceRepository> deviceRepository;

  private final Provider<InboxRepository> inboxRepository;

  private final Provider<OscarToast> oscarToast;

  private final Provider<Send2CarRouter> send2CarRouter;

  private final Provider<ShareIntentHandler> shareIntentHandler;

  private final Provider<UserServiceRepository> userServiceRepository;

  private final Provider<RecentlySentAddresses> recentlySentAddresses;

  public BaseSendToVehicleActivity_MembersInjector(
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
      Provider<PushRegistration> pushRegistration,
      Provider<FeatureStatusRepository> featureStatusRepository,
      Provider<GatewayRepository> gatewayRepository,
      Provider<DeviceRepository> deviceRepository,
      Provider<InboxRepository> inboxRepository,
      Provider<OscarToast> oscarToast,
      Provider<Send2CarRouter> send2CarRouter,
      Provider<ShareIntentHandler> shareIntentHandler,
      Provider<UserServiceRepository> userServiceRepository,
      Provider<RecentlySentAddresses> recentlySentAddresses) {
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
    assert pushRegistration != null;
    this.pushRegistration = pushRegistration;
    assert featureStatusRepository != null;
    this.featureStatusRepository = featureStatusRepository;
    assert gatewayRepository != null;
    this.gatewayRepository = gatewayRepository;
    assert deviceRepository != null;
    this.deviceRepository = deviceRepository;
    assert inboxRepository != null;
    this.inboxRepository = inboxRepository;
    assert oscarToast != null;
    this.oscarToast = oscarToast;
    assert send2CarRouter != null;
    this.send2CarRouter = send2CarRouter;
    assert shareIntentHandler != null;
    this.shareIntentHandler = shareIntentHandler;
    assert userServiceRepository != null;
    this.userServiceRepository = userServiceRepository;
    assert recentlySentAddresses != null;
    this.recentlySentAddresses = recentlySentAddresses;
  }

  public static MembersInjector<BaseSendToVehicleActivity> create(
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
      Provider<PushRegistration> pushRegistration,
      Provider<FeatureStatusRepository> featureStatusRepository,
      Provider<GatewayRepository> gatewayRepository,
      Provider<DeviceRepository> deviceRepository,
      Provider<InboxRepository> inboxRepository,
      Provider<OscarToast> oscarToast,
      Provider<Send2CarRouter> send2CarRouter,
      Provider<ShareIntentHandler> shareIntentHandler,
      Provider<UserServiceRepository> userServiceRepository,
      Provider<RecentlySentAddresses> recentlySentAddresses) {
    return new BaseSendToVehicleActivity_MembersInjector(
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
        pushRegistration,
        featureStatusRepository,
        gatewayRepository,
        deviceRepository,
        inboxRepository,
        oscarToast,
        send2CarRouter,
        shareIntentHandler,
        userServiceRepository,
        recentlySentAddresses);
  }

  @Override
  public void injectMembers(BaseSendToVehicleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.statusListProducer = statusListProducer.get();
    BaseOscarActivity_MembersInjector.injectCompositeDataStore(instance, compositeDataStore);
    BaseOscarActivity_MembersInjector.injectAppPreferences(instance, appPreferences);
    BaseOscarActivity_MembersInjector.injectOmnitureAnalytics(instance, omnitureAnalytics);
    BaseOscarActivity_MembersInjector.injectOAuthService(instance, oAuthService);
    BaseOscarActivity_MembersInjector.injectApplicationLifecycleHandler(instance, applicationLifecycleHandler);
    instance.oscarPushHandler = oscarPushHandler.get();
    BaseOscarActivity_MembersInjector.injectActivitiesTracker(instance, activitiesTracker);
    instance.connectivityChecker = connectivityChecker.get();
    instance.viewHelpers = viewHelpers.get();
    instance.permissionsHelper = permissionsHelper.get();
    instance.pushRegistration = pushRegistration.get();
    BaseAuthenticatedActivity_MembersInjector.injectFeatureStatusRepository(instance, featureStatusRepository);
    BaseAuthenticatedActivity_MembersInjector.injectGatewayRepository(instance, gatewayRepository);
    BaseAuthenticatedActivity_MembersInjector.injectDeviceRepository(instance, deviceRepository);
    BaseAuthenticatedActivity_MembersInjector.injectInboxRepository(instance, inboxRepository);
    instance.toast = oscarToast.get();
    instance.send2CarRouter = send2CarRouter.get();
    instance.shareIntentHandler = shareIntentHandler.get();
    instance.appPreferences = appPreferences.get();
    instance.userServiceRepository = userServiceRepository.get();
    instance.recentlySentAddresses = recentlySentAddresses.get();
  }
}

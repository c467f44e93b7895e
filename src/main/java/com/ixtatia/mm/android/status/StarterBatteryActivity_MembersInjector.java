package com.ixtatia.mm.android.status;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.profile.inbox.InboxRepository;
import com.ixtatia.mm.android.pushnotifications.OscarPushHandler;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.device.DeviceRepository;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.mm.android.util.ConnectivityChecker;
import com.ixtatia.mm.android.util.ViewHelpers;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity_MembersInjector;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity_MembersInjector;
import com.ixtatia.mm.android.util.permissions.PermissionsHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  comments = "https://google.github.io/dagger",
  value = "dagger.internal.codegen.ComponentProcessor"
)
public final class StarterBatteryActivity_MembersInjector implements MembersInjector<StarterBatteryActivity> {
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

  private final Provider<PushRegistration> pushRegistration;

  private final Provider<FeatureStatusRepository> featureStatusRepository;

  private final Provider<GatewayRepository> gatewayRepository;

  private final Provider<DeviceRepository> deviceRepository;

  private final Provider<InboxRepository> inboxRepository;

  public StarterBatteryActivity_MembersInjector(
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
      Provider<PushRegistration> pushRegistration,
      Provider<FeatureStatusRepository> featureStatusRepository,
      Provider<GatewayRepository> gatewayRepository,
      Provider<DeviceRepository> deviceRepository,
      Provider<InboxRepository> inboxRepository) {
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
  }

  public static MembersInjector<StarterBatteryActivity> create(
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
      Provider<PushRegistration> pushRegistration,
      Provider<FeatureStatusRepository> featureStatusRepository,
      Provider<GatewayRepository> gatewayRepository,
      Provider<DeviceRepository> deviceRepository,
      Provider<InboxRepository> inboxRepository) {
    return new StarterBatteryActivity_MembersInjector(
        statusListProducer,
        compositeDataStore,
        appPreferences,
        omnitureAnalytics,
        oAuthService,
        lifecycleHandler,
        pushHandler,
        activitiesTracker,
        connectivityChecker,
        viewHelpers,
        permissionsHelper,
        pushRegistration,
        featureStatusRepository,
        gatewayRepository,
        deviceRepository,
        inboxRepository);
  }

  @Override
  public void injectMembers(StarterBatteryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.statusListProducer = statusListProducer.get();
    BaseOscarActivity_MembersInjector.injectCompositeDataStore(instance, compositeDataStore);
    BaseOscarActivity_MembersInjector.injectAppPreferences(instance, appPreferences);
    BaseOscarActivity_MembersInjector.injectOmnitureAnalytics(instance, omnitureAnalytics);
    BaseOscarActivity_MembersInjector.injectOAuthService(instance, oAuthService);
    BaseOscarActivity_MembersInjector.injectApplicationLifecycleHandler(instance, lifecycleHandler);
    instance.oscarPushHandler = pushHandler.get();
    BaseOscarActivity_MembersInjector.injectActivitiesTracker(instance, activitiesTracker);
    instance.connectivityChecker = connectivityChecker.get();
    instance.viewHelpers = viewHelpers.get();
    instance.permissionsHelper = permissionsHelper.get();
    instance.pushRegistration = pushRegistration.get();
    BaseAuthenticatedActivity_MembersInjector.injectFeatureStatusRepository(instance, featureStatusRepository);
    BaseAuthenticatedActivity_MembersInjector.injectGatewayRepository(instance, gatewayRepository);
    BaseAuthenticatedActivity_MembersInjector.injectDeviceRepository(instance, deviceRepository);
    BaseAuthenticatedActivity_MembersInjector.injectInboxRepository(instance, inboxRepository);
  }
}

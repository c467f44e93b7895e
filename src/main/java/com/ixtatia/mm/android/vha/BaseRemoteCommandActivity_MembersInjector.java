package com.ixtatia.mm.android.vha;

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
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.RotateAnimationProvider;
import com.ixtatia.mm.android.util.ViewHelpers;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity_MembersInjector;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity_MembersInjector;
import com.ixtatia.mm.android.util.permissions.PermissionsHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class BaseRemoteCommandActivity_MembersInjector implements MembersInjector {
           private final Provider<StatusListProducer> statusListProducer;
         
           private final Provider<CompositeDataStore> compositeDataStore;
         
           private final Provider<AppPreferences> appPreferences;
         
           private final Provider<OmnitureAnalytics> omnitureAnalytics;
         
           private final Provider<OAuthService> authService;
         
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
         
           private final Provider<CircularRevealAnimator> circularRevealAnimator;
         
           private final Provider<NetworkFailureToastHandler> networkFailureToastHandler;
         
           private final Provider<OscarToast> oscarToast;
         
           private final Provider<RotateAnimationProvider> rotateAnimationProvider;

  public BaseRemoteCommandActivity_MembersInjector(
      Provider<StatusListProducer> statusListProducer,
      Provider<CompositeDataStore> compositeDataStore,
      Provider<AppPreferences> appPreferences,
      Provider<OmnitureAnalytics> omnitureAnalytics,
      Provider<OAuthService> authService,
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
      Provider<CircularRevealAnimator> circularRevealAnimator,
      Provider<NetworkFailureToastHandler> networkFailureToastHandler,
      Provider<OscarToast> oscarToast,
      Provider<RotateAnimationProvider> rotateAnimationProvider) {
    assert statusListProducer != null;
    this.statusListProducer = statusListProducer;
    assert compositeDataStore != null;
    this.compositeDataStore = compositeDataStore;
    assert appPreferences != null;
    this.appPreferences = appPreferences;
    assert omnitureAnalytics != null;
    this.omnitureAnalytics = omnitureAnalytics;
    assert authService != null;
    this.authService = authService;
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
    assert circularRevealAnimator != null;
    this.circularRevealAnimator = circularRevealAnimator;
    assert networkFailureToastHandler != null;
    this.networkFailureToastHandler = networkFailureToastHandler;
    assert oscarToast != null;
    this.oscarToast = oscarToast;
    assert rotateAnimationProvider != null;
    this.rotateAnimationProvider = rotateAnimationProvider;
  }

  public static MembersInjector<BaseRemoteCommandActivity> create(
      Provider<StatusListProducer> statusListProducer,
      Provider<CompositeDataStore> compositeDataStore,
      Provider<AppPreferences> appPreferences,
      Provider<OmnitureAnalytics> omnitureAnalytics,
      Provider<OAuthService> authService,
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
      Provider<CircularRevealAnimator> circularRevealAnimator,
      Provider<NetworkFailureToastHandler> networkFailureToastHandler,
      Provider<OscarToast> oscarToast,
      Provider<RotateAnimationProvider> rotateAnimationProvider) {
    return new BaseRemoteCommandActivity_MembersInjector(
        statusListProducer,
        compositeDataStore,
        appPreferences,
        omnitureAnalytics,
        authService,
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
        circularRevealAnimator,
        networkFailureToastHandler,
        oscarToast,
        rotateAnimationProvider);
  }

    public void injectActivity(BaseRemoteCommandActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.statusListProducer = statusListProducer.get();
        BaseOscarActivity_MembersInjector.injectCompositeDataStore(instance, compositeDataStore);
        BaseOscarActivity_MembersInjector.injectAppPreferences(instance, appPreferences);
        BaseOscarActivity_MembersInjector.injectOmnitureAnalytics(instance, omnitureAnalytics);
        BaseOscarActivity_MembersInjector.injectOAuthService(instance, authService);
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
        instance.revealAnimator = circularRevealAnimator.get();
        instance.networkFailureToastHandler = networkFailureToastHandler.get();
        instance.toast = oscarToast.get();
        instance.rotateAnimationProvider = rotateAnimationProvider.get();
        instance.revealAnimator2 = circularRevealAnimator.get();
    }

  @Override
  public void injectMembers(Object instance) {
    injectActivity((BaseRemoteCommandActivity) instance);
  }
}

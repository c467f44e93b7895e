package com.ixtatia.mm.android.settings;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.profile.inbox.InboxRepository;
import com.ixtatia.mm.android.pushnotifications.OscarPushHandler;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.device.DeviceRepository;
import com.ixtatia.mm.android.status.StatusListProducer;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.mm.android.util.ConnectivityChecker;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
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
public final class CarSettingsActivity_MembersInjector implements MembersInjector<CarSettingsActivity> {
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

  private final Provider<ImageService> imageService;

  private final Provider<ServiceDialogFactory> serviceDialogFactory;

  private final Provider<LinkoutUrlProvider> linkoutUrlProvider;

  private final Provider<UiOscarErrorActionBuilder> uiOscarErrorActionBuilder;

  public CarSettingsActivity_MembersInjector(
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
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<PushRegistration> pushRegistrationProvider,
      Provider<FeatureStatusRepository> featureStatusRepositoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProvider,
      Provider<UiOscarErrorActionBuilder> uiOscarErrorActionBuilderProvider) {
    assert statusListProducerProvider != null;
    this.statusListProducer = statusListProducerProvider;
    assert compositeDataStoreProvider != null;
    this.compositeDataStore = compositeDataStoreProvider;
    assert appPreferencesProvider != null;
    this.appPreferences = appPreferencesProvider;
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalytics = omnitureAnalyticsProvider;
    assert oAuthServiceProvider != null;
    this.oAuthService = oAuthServiceProvider;
    assert applicationLifecycleHandlerProvider != null;
    this.applicationLifecycleHandler = applicationLifecycleHandlerProvider;
    assert oscarPushHandlerProvider != null;
    this.oscarPushHandler = oscarPushHandlerProvider;
    assert activitiesTrackerProvider != null;
    this.activitiesTracker = activitiesTrackerProvider;
    assert connectivityCheckerProvider != null;
    this.connectivityChecker = connectivityCheckerProvider;
    assert viewHelpersProvider != null;
    this.viewHelpers = viewHelpersProvider;
    assert permissionsHelperProvider != null;
    this.permissionsHelper = permissionsHelperProvider;
    assert pushRegistrationProvider != null;
    this.pushRegistration = pushRegistrationProvider;
    assert featureStatusRepositoryProvider != null;
    this.featureStatusRepository = featureStatusRepositoryProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepository = gatewayRepositoryProvider;
    assert deviceRepositoryProvider != null;
    this.deviceRepository = deviceRepositoryProvider;
    assert inboxRepositoryProvider != null;
    this.inboxRepository = inboxRepositoryProvider;
    assert imageServiceProvider != null;
    this.imageService = imageServiceProvider;
    assert serviceDialogFactoryProvider != null;
    this.serviceDialogFactory = serviceDialogFactoryProvider;
    assert linkoutUrlProvider != null;
    this.linkoutUrlProvider = linkoutUrlProvider;
    assert uiOscarErrorActionBuilderProvider != null;
    this.uiOscarErrorActionBuilder = uiOscarErrorActionBuilderProvider;
  }

  public static MembersInjector<CarSettingsActivity> create(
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
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<PushRegistration> pushRegistrationProvider,
      Provider<FeatureStatusRepository> featureStatusRepositoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProvider,
      Provider<UiOscarErrorActionBuilder> uiOscarErrorActionBuilderProvider) {
    return new CarSettingsActivity_MembersInjector(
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
        permissionsHelperProvider,
        pushRegistrationProvider,
        featureStatusRepositoryProvider,
        gatewayRepositoryProvider,
        deviceRepositoryProvider,
        inboxRepositoryProvider,
        imageServiceProvider,
        serviceDialogFactoryProvider,
        linkoutUrlProvider,
        uiOscarErrorActionBuilderProvider);
  }

  @Override
  public void injectMembers(CarSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.statusListProducer =
        statusListProducer.get();
    BaseOscarActivity_MembersInjector.injectCompositeDataStore(
        instance, compositeDataStore);
    BaseOscarActivity_MembersInjector.injectAppPreferences(
        instance, appPreferences);
    BaseOscarActivity_MembersInjector.injectOmnitureAnalytics(
        instance, omnitureAnalytics);
    BaseOscarActivity_MembersInjector.injectOAuthService(
        instance, oAuthService);
    BaseOscarActivity_MembersInjector.injectApplicationLifecycleHandler(
        instance, applicationLifecycleHandler);
    instance.oscarPushHandler =
        oscarPushHandler.get();
    BaseOscarActivity_MembersInjector.injectActivitiesTracker(
        instance, activitiesTracker);
    instance.connectivityChecker =
        connectivityChecker.get();
    instance.viewHelpers =
        viewHelpers.get();
    instance.permissionsHelper =
        permissionsHelper.get();
    instance.pushRegistration =
        pushRegistration.get();
    BaseAuthenticatedActivity_MembersInjector.injectFeatureStatusRepository(
        instance, featureStatusRepository);
    BaseAuthenticatedActivity_MembersInjector.injectGatewayRepository(
        instance, gatewayRepository);
    BaseAuthenticatedActivity_MembersInjector.injectDeviceRepository(
        instance, deviceRepository);
    BaseAuthenticatedActivity_MembersInjector.injectInboxRepository(
        instance, inboxRepository);
    instance.imageService =
        imageService.get();
    instance.serviceDialogFactory =
        serviceDialogFactory.get();
    instance.linkoutUrlProvider =
        linkoutUrlProvider.get();
    instance.uiOscarErrorActionBuilder =
        uiOscarErrorActionBuilder.get();
  }
}

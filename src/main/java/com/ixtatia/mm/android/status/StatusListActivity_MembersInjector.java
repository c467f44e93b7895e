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
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class StatusListActivity_MembersInjector implements MembersInjector<StatusListActivity> {
  private final Provider<StatusListProducer> producerProvider;

  private final Provider<CompositeDataStore> dataStoreProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<OmnitureAnalytics> analyticsProvider;

  private final Provider<OAuthService> authServiceProvider;

  private final Provider<ApplicationLifecycleHandler> lifecycleHandlerProvider;

  private final Provider<OscarPushHandler> pushHandlerProvider;

  private final Provider<ActivitiesTracker> activitiesTrackerProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<ViewHelpers> viewHelpersProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<PushRegistration> pushRegistrationProvider;

  private final Provider<FeatureStatusRepository> featureStatusRepositoryProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  public StatusListActivity_MembersInjector(
      Provider<StatusListProducer> producerProvider,
      Provider<CompositeDataStore> dataStoreProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<OAuthService> authServiceProvider,
      Provider<ApplicationLifecycleHandler> lifecycleHandlerProvider,
      Provider<OscarPushHandler> pushHandlerProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ViewHelpers> viewHelpersProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<PushRegistration> pushRegistrationProvider,
      Provider<FeatureStatusRepository> featureStatusRepositoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider) {
    assert producerProvider != null;
    this.producerProvider = producerProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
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

  public static MembersInjector<StatusListActivity> create(
      Provider<StatusListProducer> producerProvider,
      Provider<CompositeDataStore> dataStoreProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<OAuthService> authServiceProvider,
      Provider<ApplicationLifecycleHandler> lifecycleHandlerProvider,
      Provider<OscarPushHandler> pushHandlerProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ViewHelpers> viewHelpersProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<PushRegistration> pushRegistrationProvider,
      Provider<FeatureStatusRepository> featureStatusRepositoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider) {
    return new StatusListActivity_MembersInjector(
        producerProvider,
        dataStoreProvider,
        preferencesProvider,
        analyticsProvider,
        authServiceProvider,
        lifecycleHandlerProvider,
        pushHandlerProvider,
        activitiesTrackerProvider,
        connectivityCheckerProvider,
        viewHelpersProvider,
        permissionsHelperProvider,
        pushRegistrationProvider,
        featureStatusRepositoryProvider,
        gatewayRepositoryProvider,
        deviceRepositoryProvider,
        inboxRepositoryProvider);
  }

  @Override
  public void injectMembers(StatusListActivity instance) {
    injectFields(instance);
  }

  public void injectFields(StatusListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.statusListProducer = producerProvider.get();
    BaseOscarActivity_MembersInjector.injectCompositeDataStore(instance, dataStoreProvider);
    BaseOscarActivity_MembersInjector.injectAppPreferences(instance, preferencesProvider);
    BaseOscarActivity_MembersInjector.injectOmnitureAnalytics(instance, analyticsProvider);
    BaseOscarActivity_MembersInjector.injectOAuthService(instance, authServiceProvider);
    BaseOscarActivity_MembersInjector.injectApplicationLifecycleHandler(instance, lifecycleHandlerProvider);
    instance.oscarPushHandler = pushHandlerProvider.get();
    BaseOscarActivity_MembersInjector.injectActivitiesTracker(instance, activitiesTrackerProvider);
    instance.connectivityChecker = connectivityCheckerProvider.get();
    instance.viewHelpers = viewHelpersProvider.get();
    instance.permissionsHelper = permissionsHelperProvider.get();
    instance.pushRegistration = pushRegistrationProvider.get();
    BaseAuthenticatedActivity_MembersInjector.injectFeatureStatusRepository(instance, featureStatusRepositoryProvider);
    BaseAuthenticatedActivity_MembersInjector.injectGatewayRepository(instance, gatewayRepositoryProvider);
    BaseAuthenticatedActivity_MembersInjector.injectDeviceRepository(instance, deviceRepositoryProvider);
    BaseAuthenticatedActivity_MembersInjector.injectInboxRepository(instance, inboxRepositoryProvider);
  }
}

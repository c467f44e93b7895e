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
  private Provider<StatusListProducer> statusListProducer;

  private Provider<CompositeDataStore> compositeDataStore;

  private Provider<AppPreferences> appPreferences;

  private Provider<OmnitureAnalytics> omnitureAnalytics;

  private Provider<OAuthService> oAuthService;

  private Provider<ApplicationLifecycleHandler> applicationLifecycleHandler;

  private Provider<OscarPushHandler> oscarPushHandler;

  private Provider<ActivitiesTracker> activitiesTracker;

  private Provider<ConnectivityChecker> connectivityChecker;

  private Provider<ViewHelpers> viewHelpers;

  private Provider<PermissionsHelper> permissionsHelper;

  private Provider<PushRegistration> pushRegistrationProvider;

  private Provider<FeatureStatusRepository> featureStatusRepositoryProvider;

  private Provider<GatewayRepository> gatewayRepositoryProvider;

  private Provider<DeviceRepository> deviceRepositoryProvider;

  private Provider<InboxRepository> inboxRepositoryProvider;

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

package com.ixtatia.mm.android.pushnotifications;

import com.ixtatia.mm.android.analytics.AnalyticsTracker;
import com.ixtatia.mm.android.authentication.AuthenticationManager;
import com.ixtatia.mm.android.features.FeatureToggles;
import com.ixtatia.mm.android.profile.inbox.InboxManager;
import com.ixtatia.mm.android.settings.SettingsManager;
import com.ixtatia.mm.android.settings.device.DeviceSettings;
import com.ixtatia.mm.android.status.StatusManager;
import com.ixtatia.mm.android.user.UserManager;
import com.ixtatia.mm.android.util.ConnectivityChecker;
import com.ixtatia.mm.android.util.PushNotificationHelper;
import com.ixtatia.mm.android.util.TimeProvider;
import com.ixtatia.mm.android.util.UtilityHelper;
import com.ixtatia.mm.android.util.UtilityManager;
import com.ixtatia.mm.android.util.base.CoreActivityInjector;
import com.ixtatia.mm.android.util.base.FeatureActivityInjector;
import com.ixtatia.mm.android.util.errors.ErrorReporter;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class EnableNotificationActivity_MembersInjector
    implements MembersInjector<EnableNotificationActivity> {
  private final Provider<StatusManager> statusManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<UtilityHelper> utilityHelperProvider;

  private final Provider<OscarPushHandler> pushHandlerProvider;

  private final Provider<UtilityManager> utilityManagerProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<PushRegistration> pushRegistrationProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<InboxManager> inboxManagerProvider;

  private final Provider<PushNotificationHelper> pushNotificationHelperProvider;

  public EnableNotificationActivity_MembersInjector(
      Provider<StatusManager> statusManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UtilityHelper> utilityHelperProvider,
      Provider<OscarPushHandler> pushHandlerProvider,
      Provider<UtilityManager> utilityManagerProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<PushRegistration> pushRegistrationProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<InboxManager> inboxManagerProvider,
      Provider<PushNotificationHelper> pushNotificationHelperProvider) {
    assert statusManagerProvider != null;
    this.statusManagerProvider = statusManagerProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert authenticationManagerProvider != null;
    this.authenticationManagerProvider = authenticationManagerProvider;
    assert utilityHelperProvider != null;
    this.utilityHelperProvider = utilityHelperProvider;
    assert pushHandlerProvider != null;
    this.pushHandlerProvider = pushHandlerProvider;
    assert utilityManagerProvider != null;
    this.utilityManagerProvider = utilityManagerProvider;
    assert timeProviderProvider != null;
    this.timeProviderProvider = timeProviderProvider;
    assert connectivityCheckerProvider != null;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    assert errorReporterProvider != null;
    this.errorReporterProvider = errorReporterProvider;
    assert pushRegistrationProvider != null;
    this.pushRegistrationProvider = pushRegistrationProvider;
    assert featureTogglesProvider != null;
    this.featureTogglesProvider = featureTogglesProvider;
    assert deviceSettingsProvider != null;
    this.deviceSettingsProvider = deviceSettingsProvider;
    assert inboxManagerProvider != null;
    this.inboxManagerProvider = inboxManagerProvider;
    assert pushNotificationHelperProvider != null;
    this.pushNotificationHelperProvider = pushNotificationHelperProvider;
  }

  public static MembersInjector<EnableNotificationActivity> create(
      Provider<StatusManager> statusManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UtilityHelper> utilityHelperProvider,
      Provider<OscarPushHandler> pushHandlerProvider,
      Provider<UtilityManager> utilityManagerProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<PushRegistration> pushRegistrationProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<InboxManager> inboxManagerProvider,
      Provider<PushNotificationHelper> pushNotificationHelperProvider) {
    return new EnableNotificationActivity_MembersInjector(
        statusManagerProvider,
        userManagerProvider,
        settingsManagerProvider,
        analyticsTrackerProvider,
        authenticationManagerProvider,
        utilityHelperProvider,
        pushHandlerProvider,
        utilityManagerProvider,
        timeProviderProvider,
        connectivityCheckerProvider,
        errorReporterProvider,
        pushRegistrationProvider,
        featureTogglesProvider,
        deviceSettingsProvider,
        inboxManagerProvider,
        pushNotificationHelperProvider);
  }

  @Override
  public void injectMembers(EnableNotificationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.statusManager = statusManagerProvider.get();
    CoreActivityInjector.injectUserManager(instance, userManagerProvider);
    CoreActivityInjector.injectSettingsManager(instance, settingsManagerProvider);
    CoreActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider);
    CoreActivityInjector.injectAuthenticationManager(instance, authenticationManagerProvider);
    CoreActivityInjector.injectUtilityHelper(instance, utilityHelperProvider);
    instance.pushHandler = pushHandlerProvider.get();
    CoreActivityInjector.injectUtilityManager(instance, utilityManagerProvider);
    instance.timeProvider = timeProviderProvider.get();
    instance.connectivityChecker = connectivityCheckerProvider.get();
    instance.errorReporter = errorReporterProvider.get();
    instance.pushRegistration = pushRegistrationProvider.get();
    FeatureActivityInjector.injectFeatureToggles(instance, featureTogglesProvider);
    FeatureActivityInjector.injectDeviceSettings(instance, deviceSettingsProvider);
    FeatureActivityInjector.injectInboxManager(instance, inboxManagerProvider);
    instance.settings = settingsManagerProvider.get();
    instance.pushNotificationHelper = pushNotificationHelperProvider.get();
  }
}

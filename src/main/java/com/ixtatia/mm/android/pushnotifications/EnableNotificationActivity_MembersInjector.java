package com.ixtatia.mm.android.pushnotifications;

import com.ixtatia.mm.android.settings.SettingsManager;
import com.ixtatia.mm.android.util.ConnectivityChecker;
import com.ixtatia.mm.android.util.PushNotificationHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class EnableNotificationActivity_MembersInjector
    implements MembersInjector<EnableNotificationActivity> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<PushRegistration> pushRegistrationProvider;

  private final Provider<SettingsManager> settingsProvider;

  private final Provider<PushNotificationHelper> pushNotificationHelperProvider;

  public EnableNotificationActivity_MembersInjector(
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<PushRegistration> pushRegistrationProvider,
      Provider<SettingsManager> settingsProvider,
      Provider<PushNotificationHelper> pushNotificationHelperProvider) {
    assert connectivityCheckerProvider != null;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    assert pushRegistrationProvider != null;
    this.pushRegistrationProvider = pushRegistrationProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert pushNotificationHelperProvider != null;
    this.pushNotificationHelperProvider = pushNotificationHelperProvider;
  }

  public static MembersInjector<EnableNotificationActivity> create(
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<PushRegistration> pushRegistrationProvider,
      Provider<SettingsManager> settingsProvider,
      Provider<PushNotificationHelper> pushNotificationHelperProvider) {
    return new EnableNotificationActivity_MembersInjector(
        connectivityCheckerProvider,
        pushRegistrationProvider,
        settingsProvider,
        pushNotificationHelperProvider);
  }

  @Override
  public void injectMembers(EnableNotificationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.connectivityChecker = connectivityCheckerProvider.get();
    instance.pushRegistration = pushRegistrationProvider.get();
    instance.settings = settingsProvider.get();
    instance.pushNotificationHelper = pushNotificationHelperProvider.get();
  }
}

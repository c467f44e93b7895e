package com.ixtatia.mm.android.dashboard.presenter;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.SettingsRepository;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class DrawerPresenter_MembersInjector implements MembersInjector<DrawerPresenter> {
  private final Provider<FeatureStatusRepository> featureStatusRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<PushRegistration> pushRegistrationProvider;

  private final Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider;

  private final Provider<ActivitiesTracker> activitiesTrackerProvider;

  public DrawerPresenter_MembersInjector(
      Provider<FeatureStatusRepository> featureStatusRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<PushRegistration> pushRegistrationProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider) {
    assert featureStatusRepositoryProvider != null;
    this.featureStatusRepositoryProvider = featureStatusRepositoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert networkFailureToastHandlerProvider != null;
    this.networkFailureToastHandlerProvider = networkFailureToastHandlerProvider;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert pushRegistrationProvider != null;
    this.pushRegistrationProvider = pushRegistrationProvider;
    assert commandManagerProvider != null;
    this.commandManagerProvider = commandManagerProvider;
    assert activitiesTrackerProvider != null;
    this.activitiesTrackerProvider = activitiesTrackerProvider;
  }

  public static MembersInjector<DrawerPresenter> create(
      Provider<FeatureStatusRepository> featureStatusRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<PushRegistration> pushRegistrationProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<ActivitiesTracker> activitiesTrackerProvider) {
    return new DrawerPresenter_MembersInjector(
        featureStatusRepositoryProvider,
        appPreferencesProvider,
        networkFailureToastHandlerProvider,
        retrofitClientFactoryProvider,
        settingsRepositoryProvider,
        gatewayRepositoryProvider,
        pushRegistrationProvider,
        commandManagerProvider,
        activitiesTrackerProvider);
  }

  @Override
  public void injectMembers(DrawerPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.featureStatusRepository = featureStatusRepositoryProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.networkFailureToastHandler = networkFailureToastHandlerProvider.get();
    instance.retrofitClientFactory = retrofitClientFactoryProvider.get();
    instance.settingsRepository = settingsRepositoryProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.pushRegistration = pushRegistrationProvider.get();
    instance.commandManager = commandManagerProvider.get();
    instance.activitiesTracker = activitiesTrackerProvider.get();
  }
}

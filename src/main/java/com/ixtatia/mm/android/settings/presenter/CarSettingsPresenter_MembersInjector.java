package com.ixtatia.mm.android.settings.presenter;

import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.SettingsRepository;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.vha.controller.VHABasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class CarSettingsPresenter_MembersInjector implements MembersInjector<CarSettingsPresenter> {
  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider;

  private final Provider<StaleDataMonitor> staleDataMonitorProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<LinkoutUrlProvider> linkoutUrlProviderProvider;

  private final Provider<PushRegistration> pushRegistrationProvider;

  private final Provider<Send2CarHelper> send2CarHelperProvider;

  public CarSettingsPresenter_MembersInjector(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProviderProvider,
      Provider<PushRegistration> pushRegistrationProvider,
      Provider<Send2CarHelper> send2CarHelperProvider) {
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert networkFailureToastHandlerProvider != null;
    this.networkFailureToastHandlerProvider = networkFailureToastHandlerProvider;
    assert staleDataMonitorProvider != null;
    this.staleDataMonitorProvider = staleDataMonitorProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert linkoutUrlProviderProvider != null;
    this.linkoutUrlProviderProvider = linkoutUrlProviderProvider;
    assert pushRegistrationProvider != null;
    this.pushRegistrationProvider = pushRegistrationProvider;
    assert send2CarHelperProvider != null;
    this.send2CarHelperProvider = send2CarHelperProvider;
  }

  public static MembersInjector<CarSettingsPresenter> create(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProviderProvider,
      Provider<PushRegistration> pushRegistrationProvider,
      Provider<Send2CarHelper> send2CarHelperProvider) {
    return new CarSettingsPresenter_MembersInjector(compositeDataStoreProvider, gatewayRepositoryProvider, appPreferencesProvider, networkFailureToastHandlerProvider, staleDataMonitorProvider, settingsRepositoryProvider, linkoutUrlProviderProvider, pushRegistrationProvider, send2CarHelperProvider);
  }

  @Override
  public void injectMembers(CarSettingsPresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(CarSettingsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    VHABasePresenter_MembersInjector.injectDataStore(instance, compositeDataStoreProvider);
    VHABasePresenter_MembersInjector.injectGatewayRepository(instance, gatewayRepositoryProvider);
    VHABasePresenter_MembersInjector.injectAppPreferences(instance, appPreferencesProvider);
    VHABasePresenter_MembersInjector.injectToastHandler(instance, networkFailureToastHandlerProvider);
    instance.staleDataMonitor = staleDataMonitorProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.settingsRepository = settingsRepositoryProvider.get();
    instance.linkoutUrlProvider = linkoutUrlProviderProvider.get();
    instance.pushRegistration = pushRegistrationProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.send2CarHelper = send2CarHelperProvider.get();
  }
}

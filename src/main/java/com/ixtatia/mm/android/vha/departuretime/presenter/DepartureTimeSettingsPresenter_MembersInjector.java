package com.ixtatia.mm.android.vha.departuretime.presenter;

import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract.ICommandManager;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class DepartureTimeSettingsPresenter_MembersInjector
    implements MembersInjector {
  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<ICommandManager> commandManagerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider;

  private final Provider<StaleDataMonitor> staleDataMonitorProvider;

  public DepartureTimeSettingsPresenter_MembersInjector(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<ICommandManager> commandManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider) {
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert commandManagerProvider != null;
    this.commandManagerProvider = commandManagerProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert networkFailureToastHandlerProvider != null;
    this.networkFailureToastHandlerProvider = networkFailureToastHandlerProvider;
    assert staleDataMonitorProvider != null;
    this.staleDataMonitorProvider = staleDataMonitorProvider;
  }

  public static MembersInjector<DepartureTimeSettingsPresenter> create(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<ICommandManager> commandManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider) {
    return new DepartureTimeSettingsPresenter_MembersInjector(
        compositeDataStoreProvider,
        gatewayRepositoryProvider,
        commandManagerProvider,
        appPreferencesProvider,
        networkFailureToastHandlerProvider,
        staleDataMonitorProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectPresenter((DepartureTimeSettingsPresenter) instance);
  }

  public void injectPresenter(DepartureTimeSettingsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.compositeDataStore = compositeDataStoreProvider.get();
      instance.gatewayRepository = gatewayRepositoryProvider.get();
      instance.commandManager = commandManagerProvider.get();
      instance.appPreferences = appPreferencesProvider.get();
      instance.networkFailureToastHandler = networkFailureToastHandlerProvider.get();
      instance.staleDataMonitor = staleDataMonitorProvider.get();
    }
  }
}

package com.ixtatia.mm.android.vha.departuretime.presenter;

import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract.ICommandManager;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class WeeklyDepartureTimeSettingsPresenter_MembersInjector
    implements MembersInjector {
  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<ICommandManager> commandManagerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public WeeklyDepartureTimeSettingsPresenter_MembersInjector(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<ICommandManager> commandManagerProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert commandManagerProvider != null;
    this.commandManagerProvider = commandManagerProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<WeeklyDepartureTimeSettingsPresenter> create(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<ICommandManager> commandManagerProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new WeeklyDepartureTimeSettingsPresenter_MembersInjector(
        compositeDataStoreProvider,
        gatewayRepositoryProvider,
        commandManagerProvider,
        appPreferencesProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectPresenter((WeeklyDepartureTimeSettingsPresenter) instance);
  }

  public void injectPresenter(WeeklyDepartureTimeSettingsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.compositeDataStore = compositeDataStoreProvider.get();
      instance.gatewayRepository = gatewayRepositoryProvider.get();
      instance.commandManager = commandManagerProvider.get();
      instance.appPreferences = appPreferencesProvider.get();
    }
  }
}

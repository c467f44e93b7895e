package com.ixtatia.mm.android.status.caralarm.presenter;

import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class CarAlarmStatusPresenter_MembersInjector
    implements MembersInjector<CarAlarmStatusPresenter> {
  private final Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public CarAlarmStatusPresenter_MembersInjector(
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    assert commandManagerProvider != null;
    this.commandManagerProvider = commandManagerProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<CarAlarmStatusPresenter> create(
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new CarAlarmStatusPresenter_MembersInjector(
        commandManagerProvider, gatewayRepositoryProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(CarAlarmStatusPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commandManager = commandManagerProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
  }
}

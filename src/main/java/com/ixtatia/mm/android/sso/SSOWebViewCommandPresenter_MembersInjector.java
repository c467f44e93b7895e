package com.ixtatia.mm.android.sso;

import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class SSOWebViewCommandPresenter_MembersInjector
    implements MembersInjector<SSOWebViewCommandPresenter> {
  private final Provider<VehicleServiceRepository> vehicleServiceProvider;

  private final Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider;

  private final Provider<GatewayRepository> gatewayProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public SSOWebViewCommandPresenter_MembersInjector(
      Provider<VehicleServiceRepository> vehicleServiceProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<GatewayRepository> gatewayProvider,
      Provider<AppPreferences> preferencesProvider) {
    assert vehicleServiceProvider != null;
    this.vehicleServiceProvider = vehicleServiceProvider;
    assert commandManagerProvider != null;
    this.commandManagerProvider = commandManagerProvider;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SSOWebViewCommandPresenter> create(
      Provider<VehicleServiceRepository> vehicleServiceProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<GatewayRepository> gatewayProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new SSOWebViewCommandPresenter_MembersInjector(
        vehicleServiceProvider, commandManagerProvider, gatewayProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SSOWebViewCommandPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.vehicleService = vehicleServiceProvider.get();
    instance.commandManager = commandManagerProvider.get();
    instance.gateway = gatewayProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}

package com.ixtatia.mm.android.settings.presenter;

import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class EditCarLicensePlatePresenter_MembersInjector implements MembersInjector<EditCarLicensePlatePresenter> {
  private final Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider;

  private final Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  public EditCarLicensePlatePresenter_MembersInjector(
      Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider) {
    assert vehicleServiceRepositoryProvider != null;
    this.vehicleServiceRepositoryProvider = vehicleServiceRepositoryProvider;
    assert networkFailureToastHandlerProvider != null;
    this.networkFailureToastHandlerProvider = networkFailureToastHandlerProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
  }

  public static MembersInjector<EditCarLicensePlatePresenter> create(
      Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider) {
    return new EditCarLicensePlatePresenter_MembersInjector(vehicleServiceRepositoryProvider, networkFailureToastHandlerProvider, gatewayRepositoryProvider);
  }

  @Override
  public void injectMembers(EditCarLicensePlatePresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(EditCarLicensePlatePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.vehicleServiceRepository = vehicleServiceRepositoryProvider.get();
    instance.networkFailureToastHandler = networkFailureToastHandlerProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
  }
}

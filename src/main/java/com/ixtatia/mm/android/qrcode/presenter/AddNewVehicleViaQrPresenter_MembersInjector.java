package com.ixtatia.mm.android.qrcode.presenter;

import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.UserServiceRepository;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class AddNewVehicleViaQrPresenter_MembersInjector
    implements MembersInjector<AddNewVehicleViaQrPresenter> {
  private final Provider<UserServiceRepository> userServiceRepositoryProvider;

  private final Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider;

  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  public AddNewVehicleViaQrPresenter_MembersInjector(
      Provider<UserServiceRepository> userServiceRepositoryProvider,
      Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider,
      Provider<CompositeDataStore> compositeDataStoreProvider) {
    assert userServiceRepositoryProvider != null;
    this.userServiceRepositoryProvider = userServiceRepositoryProvider;
    assert vehicleServiceRepositoryProvider != null;
    this.vehicleServiceRepositoryProvider = vehicleServiceRepositoryProvider;
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
  }

  public static MembersInjector<AddNewVehicleViaQrPresenter> create(
      Provider<UserServiceRepository> userServiceRepositoryProvider,
      Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider,
      Provider<CompositeDataStore> compositeDataStoreProvider) {
    return new AddNewVehicleViaQrPresenter_MembersInjector(
        userServiceRepositoryProvider, vehicleServiceRepositoryProvider, compositeDataStoreProvider);
  }

  @Override
  public void injectMembers(AddNewVehicleViaQrPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userServiceRepository = userServiceRepositoryProvider.get();
    instance.vehicleServiceRepository = vehicleServiceRepositoryProvider.get();
    instance.compositeDataStore = compositeDataStoreProvider.get();
  }
}

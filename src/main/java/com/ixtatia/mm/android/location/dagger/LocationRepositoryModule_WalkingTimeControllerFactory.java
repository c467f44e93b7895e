package com.ixtatia.mm.android.location.dagger;

import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.ixtatia.mm.android.location.VehicleLocationController;
import com.ixtatia.mm.android.location.mapapis.MapApisRepository;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class LocationRepositoryModule_WalkingTimeControllerFactory implements Factory {
  private final LocationRepositoryModule module;

  private final Provider<LocationMapViewModel> locationMapViewModelProvider;

  private final Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider;

  private final Provider<MapApisRepository> mapApisRepositoryProvider;

  public LocationRepositoryModule_WalkingTimeControllerFactory(LocationRepositoryModule module,
      Provider<LocationMapViewModel> locationMapViewModelProvider,
      Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider,
      Provider<MapApisRepository> mapApisRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert locationMapViewModelProvider != null;
    this.locationMapViewModelProvider = locationMapViewModelProvider;
    assert vehicleServiceRepositoryProvider != null;
    this.vehicleServiceRepositoryProvider = vehicleServiceRepositoryProvider;
    assert mapApisRepositoryProvider != null;
    this.mapApisRepositoryProvider = mapApisRepositoryProvider;
  }

  @Override
  public VehicleLocationController get() {
    return Preconditions.checkNotNull(
        module.provideWalkingTimeController(locationMapViewModelProvider.get(), vehicleServiceRepositoryProvider.get(), mapApisRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleLocationController> create(LocationRepositoryModule module,
      Provider<LocationMapViewModel> locationMapViewModelProvider,
      Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider,
      Provider<MapApisRepository> mapApisRepositoryProvider) {
    return new LocationRepositoryModule_WalkingTimeControllerFactory(module, locationMapViewModelProvider, vehicleServiceRepositoryProvider, mapApisRepositoryProvider);
  }
}

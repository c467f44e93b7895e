package com.ixtatia.mm.android.location.dagger;

import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.ixtatia.mm.android.location.RouteToController;
import com.ixtatia.mm.android.location.evrangeassist.EvRangeAssistDataProvider;
import com.ixtatia.mm.android.location.mapapis.MapApisRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class LocationRepositoryModule_RouteToControllerFactory implements Factory {
  private final LocationRepositoryModule module;

  private final Provider<MapApisRepository> mapApisRepositoryProvider;

  private final Provider<LocationMapViewModel> locationMapViewModelProvider;

  private final Provider<EvRangeAssistDataProvider> evRangeAssistDataProviderProvider;

  public LocationRepositoryModule_RouteToControllerFactory(LocationRepositoryModule module,
      Provider<MapApisRepository> mapApisRepositoryProvider,
      Provider<LocationMapViewModel> locationMapViewModelProvider,
      Provider<EvRangeAssistDataProvider> evRangeAssistDataProviderProvider) {
    assert module != null;
    this.module = module;
    assert mapApisRepositoryProvider != null;
    this.mapApisRepositoryProvider = mapApisRepositoryProvider;
    assert locationMapViewModelProvider != null;
    this.locationMapViewModelProvider = locationMapViewModelProvider;
    assert evRangeAssistDataProviderProvider != null;
    this.evRangeAssistDataProviderProvider = evRangeAssistDataProviderProvider;
  }

  @Override
  public RouteToController get() {
    return Preconditions.checkNotNull(
        module.provideRouteToController(mapApisRepositoryProvider.get(), locationMapViewModelProvider.get(), evRangeAssistDataProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteToController> create(LocationRepositoryModule module,
      Provider<MapApisRepository> mapApisRepositoryProvider,
      Provider<LocationMapViewModel> locationMapViewModelProvider,
      Provider<EvRangeAssistDataProvider> evRangeAssistDataProviderProvider) {
    return new LocationRepositoryModule_RouteToControllerFactory(module, mapApisRepositoryProvider, locationMapViewModelProvider, evRangeAssistDataProviderProvider);
  }
}

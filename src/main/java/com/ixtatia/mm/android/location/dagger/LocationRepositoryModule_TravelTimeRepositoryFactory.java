package com.ixtatia.mm.android.location.dagger;

import com.ixtatia.mm.android.location.mapapis.MapApisRepository;
import com.ixtatia.mm.android.maps.CachingTravelTimeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class LocationRepositoryModule_TravelTimeRepositoryFactory implements Factory {
  private final LocationRepositoryModule module;

  private final Provider<MapApisRepository> mapApisRepositoryProvider;

  public LocationRepositoryModule_TravelTimeRepositoryFactory(LocationRepositoryModule module,
      Provider<MapApisRepository> mapApisRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert mapApisRepositoryProvider != null;
    this.mapApisRepositoryProvider = mapApisRepositoryProvider;
  }

  @Override
  public CachingTravelTimeRepository get() {
    return Preconditions.checkNotNull(
        module.provideTravelTimeRepository(mapApisRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CachingTravelTimeRepository> create(LocationRepositoryModule module,
      Provider<MapApisRepository> mapApisRepositoryProvider) {
    return new LocationRepositoryModule_TravelTimeRepositoryFactory(module, mapApisRepositoryProvider);
  }
}

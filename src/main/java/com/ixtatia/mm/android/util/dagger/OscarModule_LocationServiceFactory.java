package com.ixtatia.mm.android.util.dagger;

import android.location.LocationManager;

import com.ixtatia.mm.android.maps.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_LocationServiceFactory implements Factory<LocationService> {
  private final OscarModule module;

  private final Provider<LocationManager> locationManagerProvider;

  public OscarModule_LocationServiceFactory(
      OscarModule module, Provider<LocationManager> locationManagerProvider) {
    assert module != null;
    this.module = module;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
  }

  public static Factory<LocationService> create(
      OscarModule module, Provider<LocationManager> locationManagerProvider) {
    return new OscarModule_LocationServiceFactory(module, locationManagerProvider);
  }

  @Override
  public LocationService get() {
    return Preconditions.checkNotNull(
        module.provideLocationService(locationManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

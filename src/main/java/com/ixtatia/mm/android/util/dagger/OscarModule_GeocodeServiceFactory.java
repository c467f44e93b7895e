package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.OscarExecutorService;
import com.ixtatia.mm.android.maps.GeocoderService;
import com.ixtatia.mm.android.maps.MapGeocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_GeocodeServiceFactory implements Factory<GeocoderService> {
  private final OscarModule module;

  private final Provider<MapGeocoder> mapGeocoderProvider;

  private final Provider<OscarExecutorService> executorServiceProvider;

  public OscarModule_GeocodeServiceFactory(
      OscarModule module,
      Provider<MapGeocoder> mapGeocoderProvider,
      Provider<OscarExecutorService> executorServiceProvider) {
    assert module != null;
    this.module = module;
    assert mapGeocoderProvider != null;
    this.mapGeocoderProvider = mapGeocoderProvider;
    assert executorServiceProvider != null;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public GeocoderService get() {
    return Preconditions.checkNotNull(
        module.provideGeocoderService(mapGeocoderProvider.get(), executorServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeocoderService> create(
      OscarModule module,
      Provider<MapGeocoder> mapGeocoderProvider,
      Provider<OscarExecutorService> executorServiceProvider) {
    return new OscarModule_GeocodeServiceFactory(module, mapGeocoderProvider, executorServiceProvider);
  }
}

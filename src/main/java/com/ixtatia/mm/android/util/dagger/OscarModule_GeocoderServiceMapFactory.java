package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.OscarExecutorService;
import com.ixtatia.mm.android.location.mapapis.GeocoderServiceMap;
import com.ixtatia.mm.android.maps.MapGeocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_GeocoderServiceMapFactory implements Factory<GeocoderServiceMap> {
  private final OscarModule module;

  private final Provider<MapGeocoder> mapGeocoderProvider;

  private final Provider<OscarExecutorService> executorServiceProvider;

  public OscarModule_GeocoderServiceMapFactory(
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
  public GeocoderServiceMap get() {
    return Preconditions.checkNotNull(
        module.provideGeocoderServiceMap(mapGeocoderProvider.get(), executorServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeocoderServiceMap> create(
      OscarModule module,
      Provider<MapGeocoder> mapGeocoderProvider,
      Provider<OscarExecutorService> executorServiceProvider) {
    return new OscarModule_GeocoderServiceMapFactory(module, mapGeocoderProvider, executorServiceProvider);
  }
}

package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.maps.services.MapApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_MapApiServiceFactory implements Factory<MapApiService> {
  private final OscarModule module;

  public OscarModule_MapApiServiceFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<MapApiService> create(OscarModule module) {
    return new OscarModule_MapApiServiceFactory(module);
  }

  @Override
  public MapApiService get() {
    return Preconditions.checkNotNull(
        module.provideMapApiService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

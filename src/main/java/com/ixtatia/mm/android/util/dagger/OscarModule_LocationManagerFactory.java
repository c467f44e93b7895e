package com.ixtatia.mm.android.util.dagger;

import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_LocationManagerFactory implements Factory<LocationManager> {
  private final OscarModule module;

  public OscarModule_LocationManagerFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<LocationManager> create(OscarModule module) {
    return new OscarModule_LocationManagerFactory(module);
  }

  @Override
  public LocationManager get() {
    return Preconditions.checkNotNull(
        module.provideLocationManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

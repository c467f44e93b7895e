package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.GarageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_GarageManagerFactory implements Factory<GarageManager> {
  private final OscarModule module;

  public OscarModule_GarageManagerFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GarageManager get() {
    return Preconditions.checkNotNull(
        module.provideGarageManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GarageManager> create(OscarModule module) {
    return new OscarModule_GarageManagerFactory(module);
  }
}

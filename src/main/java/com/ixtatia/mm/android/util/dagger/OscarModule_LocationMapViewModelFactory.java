package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.location.LocationMapViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_LocationMapViewModelFactory
    implements Factory<LocationMapViewModel> {
  private final OscarModule module;

  public OscarModule_LocationMapViewModelFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<LocationMapViewModel> create(OscarModule module) {
    return new OscarModule_LocationMapViewModelFactory(module);
  }

  @Override
  public LocationMapViewModel get() {
    return Preconditions.checkNotNull(
        module.provideLocationMapViewModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

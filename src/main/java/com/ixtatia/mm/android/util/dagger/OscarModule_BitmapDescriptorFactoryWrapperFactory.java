package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.maps.BitmapDescriptorFactoryWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class OscarModule_BitmapDescriptorFactoryWrapperFactory
    implements Factory<BitmapDescriptorFactoryWrapper> {
  private final OscarModule module;

  public OscarModule_BitmapDescriptorFactoryWrapperFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BitmapDescriptorFactoryWrapper get() {
    return Preconditions.checkNotNull(
        module.provideBitmapDescriptorFactoryWrapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BitmapDescriptorFactoryWrapper> create(OscarModule module) {
    return new OscarModule_BitmapDescriptorFactoryWrapperFactory(module);
  }
}

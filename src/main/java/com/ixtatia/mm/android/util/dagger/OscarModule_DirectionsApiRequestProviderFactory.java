package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.maps.DirectionsApiRequestProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_DirectionsApiRequestProviderFactory
    implements Factory<DirectionsApiRequestProvider> {
  private final OscarModule module;

  public OscarModule_DirectionsApiRequestProviderFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DirectionsApiRequestProvider get() {
    return Preconditions.checkNotNull(
        module.provideDirectionsApiRequestProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DirectionsApiRequestProvider> create(OscarModule module) {
    return new OscarModule_DirectionsApiRequestProviderFactory(module);
  }
}

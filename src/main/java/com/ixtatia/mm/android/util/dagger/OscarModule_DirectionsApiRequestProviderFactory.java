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
  private OscarModule module;

  @Override
  public DirectionsApiRequestProvider get() {
    return Preconditions.checkNotNull(
        module.provideDirectionsApiRequestProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.location.CurrentRoutingRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_CurrentRoutingRequestFactory
    implements Factory<CurrentRoutingRequest> {
  private final OscarModule module;

  public OscarModule_CurrentRoutingRequestFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CurrentRoutingRequest get() {
    return Preconditions.checkNotNull(
        module.provideCurrentRoutingRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentRoutingRequest> create(OscarModule module) {
    return new OscarModule_CurrentRoutingRequestFactory(module);
  }
}

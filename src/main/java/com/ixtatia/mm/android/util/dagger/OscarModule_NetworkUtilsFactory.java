package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_NetworkUtilsFactory implements Factory<NetworkUtils> {
  private final OscarModule module;

  public OscarModule_NetworkUtilsFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<NetworkUtils> create(OscarModule module) {
    return new OscarModule_NetworkUtilsFactory(module);
  }

  @Override
  public NetworkUtils get() {
    return Preconditions.checkNotNull(
        module.provideNetworkUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

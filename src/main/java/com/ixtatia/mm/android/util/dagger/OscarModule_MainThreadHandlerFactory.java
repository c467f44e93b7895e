package com.ixtatia.mm.android.util.dagger;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_MainThreadHandlerFactory implements Factory<Handler> {
  private final OscarModule module;

  public OscarModule_MainThreadHandlerFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Handler> create(OscarModule module) {
    return new OscarModule_MainThreadHandlerFactory(module);
  }

  @Override
  public Handler get() {
    return Preconditions.checkNotNull(
        module.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

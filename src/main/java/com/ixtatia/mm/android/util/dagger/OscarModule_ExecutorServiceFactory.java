package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.OscarExecutorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_ExecutorServiceFactory implements Factory<OscarExecutorService> {
  private final OscarModule module;

  public OscarModule_ExecutorServiceFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OscarExecutorService get() {
    return Preconditions.checkNotNull(
        module.provideOscarExecutorService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OscarExecutorService> create(OscarModule module) {
    return new OscarModule_ExecutorServiceFactory(module);
  }
}

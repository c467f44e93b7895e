package com.ixtatia.mm.android.util.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

import rx.Scheduler;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_MainThreadSchedulerFactory implements Factory<Scheduler> {
  private final OscarModule module;

  public OscarModule_MainThreadSchedulerFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(
        module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(OscarModule module) {
    return new OscarModule_MainThreadSchedulerFactory(module);
  }
}

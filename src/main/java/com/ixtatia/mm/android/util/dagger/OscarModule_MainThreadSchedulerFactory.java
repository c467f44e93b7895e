package com.ixtatia.mm.android.util.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

import rx.Scheduler;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_MainThreadSchedulerFactory implements Factory<Scheduler> {
  private OscarModule module;

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(
        module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

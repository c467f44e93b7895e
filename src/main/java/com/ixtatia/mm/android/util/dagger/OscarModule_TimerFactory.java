package com.ixtatia.mm.android.util.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Timer;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_TimerFactory implements Factory<Timer> {
  private final OscarModule module;

  public OscarModule_TimerFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Timer get() {
    return Preconditions.checkNotNull(
        module.provideTimer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Timer> create(OscarModule module) {
    return new OscarModule_TimerFactory(module);
  }
}

package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.CurrentTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_CurrentTimeProviderFactory implements Factory<CurrentTimeProvider> {
  private final OscarModule module;

  public OscarModule_CurrentTimeProviderFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CurrentTimeProvider get() {
    return Preconditions.checkNotNull(
        module.provideCurrentTimeProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentTimeProvider> create(OscarModule module) {
    return new OscarModule_CurrentTimeProviderFactory(module);
  }
}

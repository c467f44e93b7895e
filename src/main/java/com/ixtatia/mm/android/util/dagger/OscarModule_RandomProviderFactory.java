package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.RandomProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_RandomProviderFactory implements Factory<RandomProvider> {
  private final OscarModule module;

  public OscarModule_RandomProviderFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RandomProvider get() {
    return Preconditions.checkNotNull(
        module.provideRandomProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RandomProvider> create(OscarModule module) {
    return new OscarModule_RandomProviderFactory(module);
  }
}

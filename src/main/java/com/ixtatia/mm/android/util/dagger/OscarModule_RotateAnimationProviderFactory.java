package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.RotateAnimationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_RotateAnimationProviderFactory
    implements Factory<RotateAnimationProvider> {
  private final OscarModule module;

  public OscarModule_RotateAnimationProviderFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RotateAnimationProvider get() {
    return Preconditions.checkNotNull(
        module.provideRotateAnimationProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RotateAnimationProvider> create(OscarModule module) {
    return new OscarModule_RotateAnimationProviderFactory(module);
  }
}

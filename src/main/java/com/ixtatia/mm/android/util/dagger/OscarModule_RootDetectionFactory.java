package com.ixtatia.mm.android.util.dagger;

import com.scottyab.rootbeer.RootBeer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_RootDetectionFactory implements Factory<RootBeer> {
  private final OscarModule module;

  public OscarModule_RootDetectionFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RootBeer get() {
    return Preconditions.checkNotNull(
        module.provideRootBeer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RootBeer> create(OscarModule module) {
    return new OscarModule_RootDetectionFactory(module);
  }
}

package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.easteregg.EasterEggHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_EasterEggHelperFactory implements Factory<EasterEggHelper> {
  private final OscarModule module;

  public OscarModule_EasterEggHelperFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EasterEggHelper get() {
    return Preconditions.checkNotNull(
        module.provideEasterEggHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EasterEggHelper> create(OscarModule module) {
    return new OscarModule_EasterEggHelperFactory(module);
  }
}

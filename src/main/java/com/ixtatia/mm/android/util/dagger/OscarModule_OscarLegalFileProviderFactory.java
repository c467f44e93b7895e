package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.OscarLegalFileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_OscarLegalFileProviderFactory
    implements Factory<OscarLegalFileProvider> {
  private final OscarModule module;

  public OscarModule_OscarLegalFileProviderFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<OscarLegalFileProvider> create(OscarModule module) {
    return new OscarModule_OscarLegalFileProviderFactory(module);
  }

  @Override
  public OscarLegalFileProvider get() {
    return Preconditions.checkNotNull(
        module.provideOscarLegalFileProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.legal.LegalConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_LegalConfigurationFactory implements Factory<LegalConfiguration> {
  private final OscarModule module;

  public OscarModule_LegalConfigurationFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LegalConfiguration get() {
    return Preconditions.checkNotNull(
        module.provideLegalConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LegalConfiguration> create(OscarModule module) {
    return new OscarModule_LegalConfigurationFactory(module);
  }
}

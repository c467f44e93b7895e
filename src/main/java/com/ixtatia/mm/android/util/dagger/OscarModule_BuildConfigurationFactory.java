package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.BuildConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_BuildConfigurationFactory implements Factory<BuildConfiguration> {
  private final OscarModule module;

  public OscarModule_BuildConfigurationFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BuildConfiguration get() {
    return Preconditions.checkNotNull(
        module.provideBuildConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuildConfiguration> create(OscarModule module) {
    return new OscarModule_BuildConfigurationFactory(module);
  }
}

package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.location.util.Send2CarHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_Send2CarHelperFactory implements Factory<Send2CarHelper> {
  private final OscarModule module;

  public OscarModule_Send2CarHelperFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Send2CarHelper get() {
    return Preconditions.checkNotNull(
        module.provideSend2CarHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Send2CarHelper> create(OscarModule module) {
    return new OscarModule_Send2CarHelperFactory(module);
  }
}

package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.AppStoreHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class OscarModule_AppStoreHelperFactory implements Factory<AppStoreHelper> {
  private final OscarModule module;

  public OscarModule_AppStoreHelperFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppStoreHelper get() {
    return Preconditions.checkNotNull(
        module.provideAppStoreHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppStoreHelper> create(OscarModule module) {
    return new OscarModule_AppStoreHelperFactory(module);
  }
}

package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.settings.UrlStorageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_UrlStorageHelperFactory implements Factory<UrlStorageHelper> {
  private final OscarModule module;

  public OscarModule_UrlStorageHelperFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UrlStorageHelper get() {
    return Preconditions.checkNotNull(
        module.provideUrlStorageHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UrlStorageHelper> create(OscarModule module) {
    return new OscarModule_UrlStorageHelperFactory(module);
  }
}

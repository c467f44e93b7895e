package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.FileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_FileUtilsFactory implements Factory<FileUtils> {
  private final OscarModule module;

  public OscarModule_FileUtilsFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FileUtils get() {
    return Preconditions.checkNotNull(
        module.provideFileUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileUtils> create(OscarModule module) {
    return new OscarModule_FileUtilsFactory(module);
  }
}

package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.UiResizingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_UiScreenSizeHelperFactory implements Factory<UiResizingHelper> {
  private final OscarModule module;

  public OscarModule_UiScreenSizeHelperFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UiResizingHelper get() {
    return Preconditions.checkNotNull(
        module.provideUiResizingHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UiResizingHelper> create(OscarModule module) {
    return new OscarModule_UiScreenSizeHelperFactory(module);
  }
}

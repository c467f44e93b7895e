package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.ViewHelpers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_ViewHelpersFactory implements Factory<ViewHelpers> {
  private final OscarModule module;

  public OscarModule_ViewHelpersFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewHelpers get() {
    return Preconditions.checkNotNull(
        module.provideViewHelpers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewHelpers> create(OscarModule module) {
    return new OscarModule_ViewHelpersFactory(module);
  }
}

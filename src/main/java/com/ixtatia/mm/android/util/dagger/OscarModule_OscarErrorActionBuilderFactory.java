package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_OscarErrorActionBuilderFactory
    implements Factory<UiOscarErrorActionBuilder> {
  private final OscarModule module;

  public OscarModule_OscarErrorActionBuilderFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<UiOscarErrorActionBuilder> create(OscarModule module) {
    return new OscarModule_OscarErrorActionBuilderFactory(module);
  }

  @Override
  public UiOscarErrorActionBuilder get() {
    return Preconditions.checkNotNull(
        module.provideUiOscarErrorActionBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

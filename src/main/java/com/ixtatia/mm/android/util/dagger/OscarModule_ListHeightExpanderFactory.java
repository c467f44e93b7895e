package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.ListHeightExpander;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_ListHeightExpanderFactory implements Factory<ListHeightExpander> {
  private final OscarModule module;

  public OscarModule_ListHeightExpanderFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ListHeightExpander get() {
    return Preconditions.checkNotNull(
        module.provideListHeightExpander(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListHeightExpander> create(OscarModule module) {
    return new OscarModule_ListHeightExpanderFactory(module);
  }
}

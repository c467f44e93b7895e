package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.LinkoutUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_LinkoutUrlProviderFactory implements Factory<LinkoutUrlProvider> {
  private final OscarModule module;

  public OscarModule_LinkoutUrlProviderFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LinkoutUrlProvider get() {
    return Preconditions.checkNotNull(
        module.provideLinkoutUrlProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinkoutUrlProvider> create(OscarModule module) {
    return new OscarModule_LinkoutUrlProviderFactory(module);
  }
}

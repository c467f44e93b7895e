package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.user.CompositeDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class RepositoryModule_CompositeDataStoreFactory
    implements Factory<CompositeDataStore> {
  private final RepositoryModule module;

  public RepositoryModule_CompositeDataStoreFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CompositeDataStore get() {
    return Preconditions.checkNotNull(
        module.provideCompositeDataStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDataStore> create(RepositoryModule module) {
    return new RepositoryModule_CompositeDataStoreFactory(module);
  }
}

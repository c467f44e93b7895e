package com.ixtatia.mm.android.location.dagger;

import com.ixtatia.mm.android.location.evrangeassist.EvRangeAssistDataProvider;
import com.ixtatia.mm.android.location.evrangeassist.EvRangeAssistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class LocationRepositoryModule_EvRangeAssistDataProviderFactory implements Factory {
  private final LocationRepositoryModule module;

  private final Provider<EvRangeAssistRepository> evRangeAssistRepositoryProvider;

  public LocationRepositoryModule_EvRangeAssistDataProviderFactory(
      LocationRepositoryModule module,
      Provider<EvRangeAssistRepository> evRangeAssistRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert evRangeAssistRepositoryProvider != null;
    this.evRangeAssistRepositoryProvider = evRangeAssistRepositoryProvider;
  }

  @Override
  public EvRangeAssistDataProvider get() {
    return Preconditions.checkNotNull(
        module.provideEvRangeAssistDataProvider(evRangeAssistRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvRangeAssistDataProvider> create(LocationRepositoryModule module,
      Provider<EvRangeAssistRepository> evRangeAssistRepositoryProvider) {
    return new LocationRepositoryModule_EvRangeAssistDataProviderFactory(module, evRangeAssistRepositoryProvider);
  }
}

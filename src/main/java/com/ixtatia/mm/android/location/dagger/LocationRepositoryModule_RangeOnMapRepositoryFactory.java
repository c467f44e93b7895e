package com.ixtatia.mm.android.location.dagger;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.location.rangeonmap.RangeOnMapRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class LocationRepositoryModule_RangeOnMapRepositoryFactory implements Factory {
  private final LocationRepositoryModule module;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  public LocationRepositoryModule_RangeOnMapRepositoryFactory(LocationRepositoryModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider) {
    assert module != null;
    this.module = module;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
  }

  @Override
  public RangeOnMapRepository get() {
    return Preconditions.checkNotNull(
        module.provideRangeOnMapRepository(retrofitClientFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RangeOnMapRepository> create(LocationRepositoryModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider) {
    return new LocationRepositoryModule_RangeOnMapRepositoryFactory(module, retrofitClientFactoryProvider);
  }
}

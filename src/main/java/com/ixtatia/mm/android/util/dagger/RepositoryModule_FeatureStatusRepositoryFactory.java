package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.features.FeatureStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class RepositoryModule_FeatureStatusRepositoryFactory
    implements Factory<FeatureStatusRepository> {
  private final RepositoryModule module;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  public RepositoryModule_FeatureStatusRepositoryFactory(
      RepositoryModule module, Provider<RetrofitClientFactory> retrofitClientFactoryProvider) {
    assert module != null;
    this.module = module;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
  }

  @Override
  public FeatureStatusRepository get() {
    return Preconditions.checkNotNull(
        module.provideFeatureStatusRepository(retrofitClientFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeatureStatusRepository> create(
      RepositoryModule module, Provider<RetrofitClientFactory> retrofitClientFactoryProvider) {
    return new RepositoryModule_FeatureStatusRepositoryFactory(
        module, retrofitClientFactoryProvider);
  }
}

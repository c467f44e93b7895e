package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.guidevideos.GuideVideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class RepositoryModule_GuideVideoRepositoryFactory
    implements Factory<GuideVideoRepository> {
  private final RepositoryModule module;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  public RepositoryModule_GuideVideoRepositoryFactory(
      RepositoryModule module, Provider<RetrofitClientFactory> retrofitClientFactoryProvider) {
    assert module != null;
    this.module = module;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
  }

  @Override
  public GuideVideoRepository get() {
    return Preconditions.checkNotNull(
        module.provideGuideVideoRepository(retrofitClientFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuideVideoRepository> create(
      RepositoryModule module, Provider<RetrofitClientFactory> retrofitClientFactoryProvider) {
    return new RepositoryModule_GuideVideoRepositoryFactory(module, retrofitClientFactoryProvider);
  }
}

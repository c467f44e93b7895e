package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.location.evemsp.EvEmspChargingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class RepositoryModule_EvEmspChargingRepositoryFactory
    implements Factory<EvEmspChargingRepository> {
  private final RepositoryModule module;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  public RepositoryModule_EvEmspChargingRepositoryFactory(
      RepositoryModule module, Provider<RetrofitClientFactory> retrofitClientFactoryProvider) {
    assert module != null;
    this.module = module;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
  }

  @Override
  public EvEmspChargingRepository get() {
    return Preconditions.checkNotNull(
        module.provideEvEmspChargingRepository(retrofitClientFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvEmspChargingRepository> create(
      RepositoryModule module, Provider<RetrofitClientFactory> retrofitClientFactoryProvider) {
    return new RepositoryModule_EvEmspChargingRepositoryFactory(
        module, retrofitClientFactoryProvider);
  }
}

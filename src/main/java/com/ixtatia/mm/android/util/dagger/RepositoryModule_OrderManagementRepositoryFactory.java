package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.productiontracker.OrderManagementRepository;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class RepositoryModule_OrderManagementRepositoryFactory implements Factory {
  private final RepositoryModule module;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  public RepositoryModule_OrderManagementRepositoryFactory(RepositoryModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
  }

  public OrderManagementRepository provide() {
    return Preconditions.checkNotNull(
        module.provideOrderManagementRepository(retrofitClientFactoryProvider.get(), gatewayRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<OrderManagementRepository> create(RepositoryModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider) {
    return new RepositoryModule_OrderManagementRepositoryFactory(module, retrofitClientFactoryProvider, gatewayRepositoryProvider);
  }
}

package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.maintenance.MaintenanceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class RepositoryModule_MaintenanceRepositoryFactory implements Factory {
  private final RepositoryModule module;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  public RepositoryModule_MaintenanceRepositoryFactory(RepositoryModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider) {
    assert module != null;
    this.module = module;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
  }

  public MaintenanceRepository provide() {
    return Preconditions.checkNotNull(
        module.provideMaintenanceRepository(retrofitClientFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<MaintenanceRepository> create(RepositoryModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider) {
    return new RepositoryModule_MaintenanceRepositoryFactory(module, retrofitClientFactoryProvider);
  }
}

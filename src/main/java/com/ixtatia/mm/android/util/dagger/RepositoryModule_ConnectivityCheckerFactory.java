package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.maintenance.MaintenanceRepository;
import com.ixtatia.mm.android.util.ConnectivityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class RepositoryModule_ConnectivityCheckerFactory
    implements Factory<ConnectivityChecker> {
  private final RepositoryModule module;

  private final Provider<MaintenanceRepository> maintenanceRepositoryProvider;

  public RepositoryModule_ConnectivityCheckerFactory(
      RepositoryModule module,
      Provider<MaintenanceRepository> maintenanceRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert maintenanceRepositoryProvider != null;
    this.maintenanceRepositoryProvider = maintenanceRepositoryProvider;
  }

  @Override
  public ConnectivityChecker get() {
    return Preconditions.checkNotNull(
        module.provideConnectivityChecker(maintenanceRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityChecker> create(
      RepositoryModule module, Provider<MaintenanceRepository> maintenanceRepositoryProvider) {
    return new RepositoryModule_ConnectivityCheckerFactory(
        module, maintenanceRepositoryProvider);
  }
}

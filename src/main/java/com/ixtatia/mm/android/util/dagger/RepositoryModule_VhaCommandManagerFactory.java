package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class RepositoryModule_VhaCommandManagerFactory
    implements Factory<IVehicleCommandContract.ICommandManager> {
  private final RepositoryModule module;

  private final Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider;

  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public RepositoryModule_VhaCommandManagerFactory(
      RepositoryModule module,
      Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<AppPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert vehicleServiceRepositoryProvider != null;
    this.vehicleServiceRepositoryProvider = vehicleServiceRepositoryProvider;
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IVehicleCommandContract.ICommandManager get() {
    return Preconditions.checkNotNull(
        module.provideCommandManager(
            vehicleServiceRepositoryProvider.get(),
            omnitureAnalyticsProvider.get(),
            preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IVehicleCommandContract.ICommandManager> create(
      RepositoryModule module,
      Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new RepositoryModule_VhaCommandManagerFactory(
        module, vehicleServiceRepositoryProvider, omnitureAnalyticsProvider, preferencesProvider);
  }
}

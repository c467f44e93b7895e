package com.ixtatia.mm.android.location.dagger;

import com.ixtatia.mm.android.location.evcorecharging.EvRealTimeMonitoringDataProvider;
import com.ixtatia.mm.android.location.evemsp.EvEmspChargingSessionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class LocationRepositoryModule_GetRealTimeMonitoringDataProviderFactory implements Factory {
  private final LocationRepositoryModule module;

  private final Provider<EvEmspChargingSessionProvider> evEmspChargingSessionProviderProvider;

  public LocationRepositoryModule_GetRealTimeMonitoringDataProviderFactory(
      LocationRepositoryModule module,
      Provider<EvEmspChargingSessionProvider> evEmspChargingSessionProviderProvider) {
    assert module != null;
    this.module = module;
    assert evEmspChargingSessionProviderProvider != null;
    this.evEmspChargingSessionProviderProvider = evEmspChargingSessionProviderProvider;
  }

  @Override
  public EvRealTimeMonitoringDataProvider get() {
    return Preconditions.checkNotNull(
        module.provideRealTimeMonitoringDataProvider(evEmspChargingSessionProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvRealTimeMonitoringDataProvider> create(LocationRepositoryModule module,
      Provider<EvEmspChargingSessionProvider> evEmspChargingSessionProviderProvider) {
    return new LocationRepositoryModule_GetRealTimeMonitoringDataProviderFactory(module, evEmspChargingSessionProviderProvider);
  }
}

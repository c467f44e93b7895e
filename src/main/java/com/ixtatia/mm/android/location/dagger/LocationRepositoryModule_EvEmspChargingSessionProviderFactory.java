package com.ixtatia.mm.android.location.dagger;

import com.ixtatia.mm.android.location.evemsp.EvEmspChargingRepository;
import com.ixtatia.mm.android.location.evemsp.EvEmspChargingSessionProvider;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class LocationRepositoryModule_EvEmspChargingSessionProviderFactory implements Factory {
  private final LocationRepositoryModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Send2CarHelper> send2CarHelperProvider;

  private final Provider<EvEmspChargingRepository> evEmspChargingRepositoryProvider;

  public LocationRepositoryModule_EvEmspChargingSessionProviderFactory(
      LocationRepositoryModule module, Provider<AppPreferences> appPreferencesProvider,
      Provider<Send2CarHelper> send2CarHelperProvider,
      Provider<EvEmspChargingRepository> evEmspChargingRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert send2CarHelperProvider != null;
    this.send2CarHelperProvider = send2CarHelperProvider;
    assert evEmspChargingRepositoryProvider != null;
    this.evEmspChargingRepositoryProvider = evEmspChargingRepositoryProvider;
  }

  @Override
  public EvEmspChargingSessionProvider get() {
    return Preconditions.checkNotNull(
        module.provideEvEmspChargingSessionProvider(appPreferencesProvider.get(), send2CarHelperProvider.get(), evEmspChargingRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvEmspChargingSessionProvider> create(LocationRepositoryModule module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Send2CarHelper> send2CarHelperProvider,
      Provider<EvEmspChargingRepository> evEmspChargingRepositoryProvider) {
    return new LocationRepositoryModule_EvEmspChargingSessionProviderFactory(module, appPreferencesProvider, send2CarHelperProvider, evEmspChargingRepositoryProvider);
  }
}

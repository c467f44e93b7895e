package com.ixtatia.mm.android.location.evemsp;

import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.internal.Factory;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class EvEmspChargingSessionProvider_Factory implements Factory<EvEmspChargingSessionProvider> {
  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Send2CarHelper> send2CarHelperProvider;

  private Provider<EvEmspChargingRepository> chargingRepositoryProvider;

  public EvEmspChargingSessionProvider_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<Send2CarHelper> send2CarHelperProvider,
      Provider<EvEmspChargingRepository> chargingRepositoryProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.send2CarHelperProvider = send2CarHelperProvider;
    this.chargingRepositoryProvider = chargingRepositoryProvider;
  }

  public static EvEmspChargingSessionProvider_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Send2CarHelper> send2CarHelperProvider,
      Provider<EvEmspChargingRepository> chargingRepositoryProvider) {
    return new EvEmspChargingSessionProvider_Factory(appPreferencesProvider, send2CarHelperProvider, chargingRepositoryProvider);
  }

  public EvEmspChargingSessionProvider get() {
    return new EvEmspChargingSessionProvider(
        appPreferencesProvider.get(), send2CarHelperProvider.get(), chargingRepositoryProvider.get());
  }
}

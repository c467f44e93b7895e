package com.ixtatia.mm.android.location.parking;

import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class ParkingDataProvider_MembersInjector
    implements MembersInjector<ParkingDataProvider> {
  private final Provider<ParkingRepository> parkingRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ParkingDataProvider_MembersInjector(
      Provider<ParkingRepository> parkingRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    assert parkingRepositoryProvider != null;
    this.parkingRepositoryProvider = parkingRepositoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<ParkingDataProvider> create(
      Provider<ParkingRepository> parkingRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ParkingDataProvider_MembersInjector(parkingRepositoryProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(ParkingDataProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.parkingRepository = parkingRepositoryProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
  }
}

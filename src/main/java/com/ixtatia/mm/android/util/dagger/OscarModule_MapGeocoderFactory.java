package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.maps.MapGeocoder;
import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_MapGeocoderFactory implements Factory<MapGeocoder> {
  private final OscarModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public OscarModule_MapGeocoderFactory(
      OscarModule module, Provider<AppPreferences> appPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static Factory<MapGeocoder> create(
      OscarModule module, Provider<AppPreferences> appPreferencesProvider) {
    return new OscarModule_MapGeocoderFactory(module, appPreferencesProvider);
  }

  @Override
  public MapGeocoder get() {
    return Preconditions.checkNotNull(
        module.provideMapGeocoder(appPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.location.RecentlySentAddresses;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.CurrentTimeProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_RecentlySentAddressesFactory
    implements Factory<RecentlySentAddresses> {
  private final OscarModule module;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<CurrentTimeProvider> timeProvider;

  public OscarModule_RecentlySentAddressesFactory(
      OscarModule module,
      Provider<AppPreferences> preferencesProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<CurrentTimeProvider> timeProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public RecentlySentAddresses get() {
    return Preconditions.checkNotNull(
        module.provideRecentlySentAddresses(
            preferencesProvider.get(), objectMapperProvider.get(), timeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecentlySentAddresses> create(
      OscarModule module,
      Provider<AppPreferences> preferencesProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<CurrentTimeProvider> timeProvider) {
    return new OscarModule_RecentlySentAddressesFactory(
        module, preferencesProvider, objectMapperProvider, timeProvider);
  }
}

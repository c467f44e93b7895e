package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.units.UnitListProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_UnitListProviderFactory implements Factory<UnitListProvider> {
  private final OscarModule module;

  private final Provider<AppPreferences> preferencesProvider;

  public OscarModule_UnitListProviderFactory(
      OscarModule module, Provider<AppPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UnitListProvider get() {
    return Preconditions.checkNotNull(
        module.provideUnitListProvider(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnitListProvider> create(
      OscarModule module, Provider<AppPreferences> preferencesProvider) {
    return new OscarModule_UnitListProviderFactory(module, preferencesProvider);
  }
}

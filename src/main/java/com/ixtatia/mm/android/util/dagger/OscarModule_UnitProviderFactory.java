package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.units.UnitProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_UnitProviderFactory implements Factory<UnitProvider> {
  private final OscarModule module;

  private final Provider<AppPreferences> preferencesProvider;

  public OscarModule_UnitProviderFactory(
      OscarModule module, Provider<AppPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UnitProvider get() {
    return Preconditions.checkNotNull(
        module.provideUnitProvider(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnitProvider> create(
      OscarModule module, Provider<AppPreferences> preferencesProvider) {
    return new OscarModule_UnitProviderFactory(module, preferencesProvider);
  }
}

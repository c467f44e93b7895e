package com.ixtatia.mm.android.settings;

import dagger.internal.Factory;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class SettingsManager_Factory implements Factory<SettingsManager> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public SettingsManager_Factory(Provider<AppPreferences> appPreferencesProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public SettingsManager get() {
    return new SettingsManager(appPreferencesProvider.get());
  }

  public static Factory<SettingsManager> create(Provider<AppPreferences> appPreferencesProvider) {
    return new SettingsManager_Factory(appPreferencesProvider);
  }
}

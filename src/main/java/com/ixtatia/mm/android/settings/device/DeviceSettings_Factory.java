package com.ixtatia.mm.android.settings.device;

import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.internal.Factory;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class DeviceSettings_Factory implements Factory<DeviceSettings> {
  private final Provider<AppPreferences> preferencesProvider;

  public DeviceSettings_Factory(Provider<AppPreferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeviceSettings get() {
    return new DeviceSettings(preferencesProvider.get());
  }

  public static Factory<DeviceSettings> create(Provider<AppPreferences> preferencesProvider) {
    return new DeviceSettings_Factory(preferencesProvider);
  }
}

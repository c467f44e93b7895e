package com.ixtatia.mm.android.util;

import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class VehicleCommandStorageHelper_MembersInjector
    implements MembersInjector<VehicleCommandStorageHelper> {
  private final Provider<AppPreferences> preferencesProvider;

  public VehicleCommandStorageHelper_MembersInjector(
      Provider<AppPreferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<VehicleCommandStorageHelper> create(
      Provider<AppPreferences> preferencesProvider) {
    return new VehicleCommandStorageHelper_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(VehicleCommandStorageHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }
}

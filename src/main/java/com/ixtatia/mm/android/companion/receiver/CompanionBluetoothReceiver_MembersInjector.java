package com.ixtatia.mm.android.companion.receiver;

import com.ixtatia.mm.android.companion.CompanionManager;
import com.ixtatia.mm.android.settings.SettingsManager;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class CompanionBluetoothReceiver_MembersInjector
    implements MembersInjector<CompanionBluetoothReceiver> {
  private final Provider<SettingsManager> settingsProvider;

  private final Provider<CompanionManager> companionManagerProvider;

  public CompanionBluetoothReceiver_MembersInjector(
      Provider<SettingsManager> settingsProvider, Provider<CompanionManager> companionManagerProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert companionManagerProvider != null;
    this.companionManagerProvider = companionManagerProvider;
  }

  public static MembersInjector<CompanionBluetoothReceiver> create(
      Provider<SettingsManager> settingsProvider, Provider<CompanionManager> companionManagerProvider) {
    return new CompanionBluetoothReceiver_MembersInjector(settingsProvider, companionManagerProvider);
  }

  @Override
  public void injectMembers(CompanionBluetoothReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settingsProvider.get();
    instance.companionManager = companionManagerProvider.get();
  }

  public static void injectSettings(
      CompanionBluetoothReceiver instance, Provider<SettingsManager> settingsProvider) {
    instance.settings = settingsProvider.get();
  }

  public static void injectCompanionManager(
      CompanionBluetoothReceiver instance, Provider<CompanionManager> companionManagerProvider) {
    instance.companionManager = companionManagerProvider.get();
  }
}

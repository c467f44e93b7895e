package com.ixtatia.mm.android.settings.presenter;

import com.ixtatia.mm.android.settings.SettingsRepository;
import com.ixtatia.mm.android.status.units.UnitListProvider;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class UnitSettingsPresenter_MembersInjector
    implements MembersInjector<UnitSettingsPresenter> {
  private final Provider<UnitListProvider> unitListProvider;

  private final Provider<SettingsRepository> settingsRepository;

  public UnitSettingsPresenter_MembersInjector(
      Provider<UnitListProvider> unitListProvider,
      Provider<SettingsRepository> settingsRepository) {
    assert unitListProvider != null;
    this.unitListProvider = unitListProvider;
    assert settingsRepository != null;
    this.settingsRepository = settingsRepository;
  }

  public static MembersInjector<UnitSettingsPresenter> create(
      Provider<UnitListProvider> unitListProvider,
      Provider<SettingsRepository> settingsRepository) {
    return new UnitSettingsPresenter_MembersInjector(unitListProvider, settingsRepository);
  }

  @Override
  public void injectMembers(UnitSettingsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.unitListProvider = unitListProvider.get();
    instance.settingsRepository = settingsRepository.get();
  }
}

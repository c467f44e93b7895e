package com.ixtatia.mm.android.settings.presenter;

import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.SettingsRepository;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class HolidayModePresenter_MembersInjector implements MembersInjector<HolidayModePresenter> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public HolidayModePresenter_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<HolidayModePresenter> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new HolidayModePresenter_MembersInjector(settingsRepositoryProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(HolidayModePresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(HolidayModePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingsRepository = settingsRepositoryProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
  }
}

package com.ixtatia.mm.android.legal.configurablelogging;

import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class ConfigurableLoggingActivity_MembersInjector
    implements MembersInjector<ConfigurableLoggingActivity> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public ConfigurableLoggingActivity_MembersInjector(
      Provider<AppPreferences> appPreferencesProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<ConfigurableLoggingActivity> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new ConfigurableLoggingActivity_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(ConfigurableLoggingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = appPreferencesProvider.get();
  }
}

package com.ixtatia.mm.android;

import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.BuildConfiguration;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class OscarApplication_MembersInjector implements MembersInjector<OscarApplication> {
  private final Provider<BuildConfiguration> buildConfigurationProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public OscarApplication_MembersInjector(
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    assert buildConfigurationProvider != null;
    this.buildConfigurationProvider = buildConfigurationProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<OscarApplication> create(
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new OscarApplication_MembersInjector(
        buildConfigurationProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(OscarApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.buildConfiguration = buildConfigurationProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
  }
}

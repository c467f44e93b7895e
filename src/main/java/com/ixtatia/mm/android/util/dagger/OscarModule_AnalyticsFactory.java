package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class OscarModule_AnalyticsFactory implements Factory<OmnitureAnalytics> {
  private final OscarModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public OscarModule_AnalyticsFactory(
      OscarModule module, Provider<AppPreferences> appPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public OmnitureAnalytics get() {
    return Preconditions.checkNotNull(
        module.provideOmnitureAnalytics(appPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OmnitureAnalytics> create(
      OscarModule module, Provider<AppPreferences> appPreferencesProvider) {
    return new OscarModule_AnalyticsFactory(module, appPreferencesProvider);
  }
}

package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.news.api.NewsFeedRepository;
import com.ixtatia.mm.android.news.api.NewsFeedSettingsRepository;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.LanguageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class RepositoryModule_NewsRepositoryFactory implements Factory {
  private final RepositoryModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<NewsFeedSettingsRepository> newsFeedSettingsRepositoryProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  public RepositoryModule_NewsRepositoryFactory(RepositoryModule module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NewsFeedSettingsRepository> newsFeedSettingsRepositoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<LanguageHelper> languageHelperProvider) {
    assert module != null;
    this.module = module;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert newsFeedSettingsRepositoryProvider != null;
    this.newsFeedSettingsRepositoryProvider = newsFeedSettingsRepositoryProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
  }

  public NewsFeedRepository provide() {
    return Preconditions.checkNotNull(
        module.provideNewsFeedRepository(appPreferencesProvider.get(), newsFeedSettingsRepositoryProvider.get(), gatewayRepositoryProvider.get(), retrofitClientFactoryProvider.get(), languageHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<NewsFeedRepository> create(RepositoryModule module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NewsFeedSettingsRepository> newsFeedSettingsRepositoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<LanguageHelper> languageHelperProvider) {
    return new RepositoryModule_NewsRepositoryFactory(module, appPreferencesProvider, newsFeedSettingsRepositoryProvider, gatewayRepositoryProvider, retrofitClientFactoryProvider, languageHelperProvider);
  }
}

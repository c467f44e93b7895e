package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.news.api.NewsFeedSettingsRepository;
import com.ixtatia.mm.android.util.LanguageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class RepositoryModule_NewsFeedSettingsRepositoryFactory implements Factory {
  private final RepositoryModule module;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  public RepositoryModule_NewsFeedSettingsRepositoryFactory(RepositoryModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<LanguageHelper> languageHelperProvider) {
    assert module != null;
    this.module = module;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
  }

  public NewsFeedSettingsRepository provide() {
    return Preconditions.checkNotNull(
        module.provideNewsFeedSettingsRepository(retrofitClientFactoryProvider.get(), languageHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<NewsFeedSettingsRepository> create(RepositoryModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<LanguageHelper> languageHelperProvider) {
    return new RepositoryModule_NewsFeedSettingsRepositoryFactory(module, retrofitClientFactoryProvider, languageHelperProvider);
  }
}

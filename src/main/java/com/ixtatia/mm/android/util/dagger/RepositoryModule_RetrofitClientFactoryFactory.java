package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.authentication.http.ClientCertSocketFactory;
import com.ixtatia.mm.android.authentication.repository.OAuthRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.CertificatePinningService;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.util.UrlUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class RepositoryModule_RetrofitClientFactoryFactory implements Factory {
  private final RepositoryModule module;

  private final Provider<ClientCertSocketFactory> clientCertSocketFactoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<OAuthRepository> oAuthRepositoryProvider;

  private final Provider<CertificatePinningService> certificatePinningServiceProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  public RepositoryModule_RetrofitClientFactoryFactory(RepositoryModule module,
      Provider<ClientCertSocketFactory> clientCertSocketFactoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<CertificatePinningService> certificatePinningServiceProvider,
      Provider<LanguageHelper> languageHelperProvider, Provider<UrlUtils> urlUtilsProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider) {
    assert module != null;
    this.module = module;
    assert clientCertSocketFactoryProvider != null;
    this.clientCertSocketFactoryProvider = clientCertSocketFactoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert oAuthServiceProvider != null;
    this.oAuthServiceProvider = oAuthServiceProvider;
    assert oAuthRepositoryProvider != null;
    this.oAuthRepositoryProvider = oAuthRepositoryProvider;
    assert certificatePinningServiceProvider != null;
    this.certificatePinningServiceProvider = certificatePinningServiceProvider;
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert urlUtilsProvider != null;
    this.urlUtilsProvider = urlUtilsProvider;
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
  }

  public RetrofitClientFactory provide() {
    return Preconditions.checkNotNull(
        module.provideRetrofitClientFactory(clientCertSocketFactoryProvider.get(), appPreferencesProvider.get(), objectMapperProvider.get(), oAuthServiceProvider.get(), oAuthRepositoryProvider.get(), certificatePinningServiceProvider.get(), languageHelperProvider.get(), urlUtilsProvider.get(), omnitureAnalyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<RetrofitClientFactory> create(RepositoryModule module,
      Provider<ClientCertSocketFactory> clientCertSocketFactoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<CertificatePinningService> certificatePinningServiceProvider,
      Provider<LanguageHelper> languageHelperProvider, Provider<UrlUtils> urlUtilsProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider) {
    return new RepositoryModule_RetrofitClientFactoryFactory(module, clientCertSocketFactoryProvider, appPreferencesProvider, objectMapperProvider, oAuthServiceProvider, oAuthRepositoryProvider, certificatePinningServiceProvider, languageHelperProvider, urlUtilsProvider, omnitureAnalyticsProvider);
  }
}

package com.ixtatia.mm.android.util;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class LinkoutUrlProvider_MembersInjector implements MembersInjector<LinkoutUrlProvider> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  public LinkoutUrlProvider_MembersInjector(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert languageHelperProvider != null;
    this.languageHelperProvider = languageHelperProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert oAuthServiceProvider != null;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  public static MembersInjector<LinkoutUrlProvider> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new LinkoutUrlProvider_MembersInjector(
        appPreferencesProvider,
        retrofitClientFactoryProvider,
        languageHelperProvider,
        gatewayRepositoryProvider,
        oAuthServiceProvider);
  }

  @Override
  public void injectMembers(LinkoutUrlProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = appPreferencesProvider.get();
    instance.retrofitClientFactory = retrofitClientFactoryProvider.get();
    instance.languageHelper = languageHelperProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.oAuthService = oAuthServiceProvider.get();
  }
}

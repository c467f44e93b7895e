package com.ixtatia.mm.android.authentication;

import com.ixtatia.mm.android.authentication.repository.OAuthRepository;
import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OAuthService_MembersInjector implements MembersInjector<OAuthService> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<OAuthRepository> oAuthRepositoryProvider;

  public OAuthService_MembersInjector(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert oAuthRepositoryProvider != null;
    this.oAuthRepositoryProvider = oAuthRepositoryProvider;
  }

  @Override
  public void injectMembers(OAuthService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = appPreferencesProvider.get();
    instance.repository = oAuthRepositoryProvider.get();
  }

  public static MembersInjector<OAuthService> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider) {
    return new OAuthService_MembersInjector(appPreferencesProvider, oAuthRepositoryProvider);
  }
}

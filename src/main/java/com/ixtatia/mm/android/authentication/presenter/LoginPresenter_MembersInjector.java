package com.ixtatia.mm.android.authentication.presenter;

import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.authentication.repository.OAuthRepository;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.UserServiceRepository;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<CompositeDataStore> dataStoreProvider;

  private final Provider<UserServiceRepository> userServiceRepositoryProvider;

  private final Provider<OAuthRepository> oAuthRepositoryProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<PushRegistration> pushRegistrationProvider;

  public LoginPresenter_MembersInjector(
      Provider<CompositeDataStore> dataStoreProvider,
      Provider<UserServiceRepository> userServiceRepositoryProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<PushRegistration> pushRegistrationProvider) {
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert userServiceRepositoryProvider != null;
    this.userServiceRepositoryProvider = userServiceRepositoryProvider;
    assert oAuthRepositoryProvider != null;
    this.oAuthRepositoryProvider = oAuthRepositoryProvider;
    assert oAuthServiceProvider != null;
    this.oAuthServiceProvider = oAuthServiceProvider;
    assert pushRegistrationProvider != null;
    this.pushRegistrationProvider = pushRegistrationProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<CompositeDataStore> dataStoreProvider,
      Provider<UserServiceRepository> userServiceRepositoryProvider,
      Provider<OAuthRepository> oAuthRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<PushRegistration> pushRegistrationProvider) {
    return new LoginPresenter_MembersInjector(
        dataStoreProvider,
        userServiceRepositoryProvider,
        oAuthRepositoryProvider,
        oAuthServiceProvider,
        pushRegistrationProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataStore = dataStoreProvider.get();
    instance.userServiceRepository = userServiceRepositoryProvider.get();
    instance.oAuthRepository = oAuthRepositoryProvider.get();
    instance.oAuthService = oAuthServiceProvider.get();
    instance.pushRegistration = pushRegistrationProvider.get();
  }
}

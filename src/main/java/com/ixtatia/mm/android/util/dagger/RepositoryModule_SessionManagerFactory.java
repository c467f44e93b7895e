package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.RepositoryManager;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.authentication.SessionManager;
import com.ixtatia.mm.android.location.CurrentRoutingRequest;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class RepositoryModule_SessionManagerFactory implements Factory {
  private final RepositoryModule module;

  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<RepositoryManager> repositoryManagerProvider;

  private final Provider<CurrentRoutingRequest> currentRoutingRequestProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  public RepositoryModule_SessionManagerFactory(RepositoryModule module,
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<CurrentRoutingRequest> currentRoutingRequestProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    assert module != null;
    this.module = module;
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert currentRoutingRequestProvider != null;
    this.currentRoutingRequestProvider = currentRoutingRequestProvider;
    assert oAuthServiceProvider != null;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  public SessionManager provide() {
    return Preconditions.checkNotNull(
        module.provideSessionManager(compositeDataStoreProvider.get(), appPreferencesProvider.get(), repositoryManagerProvider.get(), currentRoutingRequestProvider.get(), oAuthServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<SessionManager> create(RepositoryModule module,
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<CurrentRoutingRequest> currentRoutingRequestProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new RepositoryModule_SessionManagerFactory(module, compositeDataStoreProvider, appPreferencesProvider, repositoryManagerProvider, currentRoutingRequestProvider, oAuthServiceProvider);
  }
}

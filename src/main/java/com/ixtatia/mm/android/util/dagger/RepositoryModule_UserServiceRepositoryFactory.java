package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.UserServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class RepositoryModule_UserServiceRepositoryFactory
    implements Factory<UserServiceRepository> {
  private final RepositoryModule module;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public RepositoryModule_UserServiceRepositoryFactory(
      RepositoryModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserServiceRepository get() {
    return Preconditions.checkNotNull(
        module.provideUserServiceRepository(
            retrofitClientFactoryProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserServiceRepository> create(
      RepositoryModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new RepositoryModule_UserServiceRepositoryFactory(
        module, retrofitClientFactoryProvider, preferencesProvider);
  }
}

package com.ixtatia.mm.android.location.dagger;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.location.thirdparty.services.ThirdPartyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class LocationRepositoryModule_ThirdPartyRepositoryFactory implements Factory {
  private final LocationRepositoryModule module;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  public LocationRepositoryModule_ThirdPartyRepositoryFactory(LocationRepositoryModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider) {
    assert module != null;
    this.module = module;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
  }

  @Override
  public ThirdPartyRepository get() {
    return Preconditions.checkNotNull(
        module.provideThirdPartyRepository(retrofitClientFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThirdPartyRepository> create(LocationRepositoryModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider) {
    return new LocationRepositoryModule_ThirdPartyRepositoryFactory(module, retrofitClientFactoryProvider);
  }
}

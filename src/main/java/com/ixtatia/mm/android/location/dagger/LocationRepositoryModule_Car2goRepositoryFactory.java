package com.ixtatia.mm.android.location.dagger;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.location.car2go.Car2goRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class LocationRepositoryModule_Car2goRepositoryFactory implements Factory<Car2goRepository> {
  private final LocationRepositoryModule module;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  public LocationRepositoryModule_Car2goRepositoryFactory(
      LocationRepositoryModule module, Provider<RetrofitClientFactory> retrofitClientFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
  }

  @Override
  public Car2goRepository get() {  
    return Preconditions.checkNotNull(
        module.provideCar2goRepository(retrofitClientFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Car2goRepository> create(
      LocationRepositoryModule module, Provider<RetrofitClientFactory> retrofitClientFactoryProvider) {  
    return new LocationRepositoryModule_Car2goRepositoryFactory(module, retrofitClientFactoryProvider);
  }
}

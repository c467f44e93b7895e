package com.ixtatia.mm.android.location.dagger;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.location.SendToCarRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class LocationRepositoryModule_PointOfInterestRepositoryFactory implements Factory {
  private final LocationRepositoryModule module;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  public LocationRepositoryModule_PointOfInterestRepositoryFactory(
      LocationRepositoryModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider) {
    assert module != null;
    this.module = module;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
  }

  @Override
  public SendToCarRepository get() {
    return Preconditions.checkNotNull(
        module.providePointOfInterestRepository(retrofitClientFactoryProvider.get(), omnitureAnalyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendToCarRepository> create(LocationRepositoryModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider) {
    return new LocationRepositoryModule_PointOfInterestRepositoryFactory(module, retrofitClientFactoryProvider, omnitureAnalyticsProvider);
  }
}

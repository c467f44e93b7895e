package com.ixtatia.mm.android.status.presenter;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.StatusListProducer;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class StatusListPresenter_MembersInjector
    implements MembersInjector<StatusListPresenter> {
  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<StatusListProducer> statusListProducerProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<StaleDataMonitor> staleDataMonitorProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public StatusListPresenter_MembersInjector(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<StatusListProducer> statusListProducerProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert networkFailureToastHandlerProvider != null;
    this.networkFailureToastHandlerProvider = networkFailureToastHandlerProvider;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert statusListProducerProvider != null;
    this.statusListProducerProvider = statusListProducerProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert staleDataMonitorProvider != null;
    this.staleDataMonitorProvider = staleDataMonitorProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<StatusListPresenter> create(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<StatusListProducer> statusListProducerProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new StatusListPresenter_MembersInjector(
        compositeDataStoreProvider,
        networkFailureToastHandlerProvider,
        retrofitClientFactoryProvider,
        statusListProducerProvider,
        gatewayRepositoryProvider,
        staleDataMonitorProvider,
        appPreferencesProvider);
  }

  @Override
  public void injectMembers(StatusListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.compositeDataStore = compositeDataStoreProvider.get();
    instance.networkFailureToastHandler = networkFailureToastHandlerProvider.get();
    instance.retrofitClientFactory = retrofitClientFactoryProvider.get();
    instance.statusListProducer = statusListProducerProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.staleDataMonitor = staleDataMonitorProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
  }
}

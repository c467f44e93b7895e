package com.ixtatia.mm.android.dashboard.presenter;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.GarageManager;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  comments = "https://google.github.io/dagger",
  value = "dagger.internal.codegen.ComponentProcessor"
)
public final class DashboardPresenter_MembersInjector
    implements MembersInjector<DashboardPresenter> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<GarageManager> garageManagerProvider;

  public DashboardPresenter_MembersInjector(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<GarageManager> garageManagerProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert networkFailureToastHandlerProvider != null;
    this.networkFailureToastHandlerProvider = networkFailureToastHandlerProvider;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert garageManagerProvider != null;
    this.garageManagerProvider = garageManagerProvider;
  }

  public static MembersInjector<DashboardPresenter> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<NetworkFailureToastHandler> networkFailureToastHandlerProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<GarageManager> garageManagerProvider) {
    return new DashboardPresenter_MembersInjector(
        appPreferencesProvider,
        compositeDataStoreProvider,
        networkFailureToastHandlerProvider,
        retrofitClientFactoryProvider,
        gatewayRepositoryProvider,
        garageManagerProvider);
  }

  @Override
  public void injectMembers(DashboardPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = appPreferencesProvider.get();
    instance.compositeDataStore = compositeDataStoreProvider.get();
    instance.networkFailureToastHandler = networkFailureToastHandlerProvider.get();
    instance.retrofitClientFactory = retrofitClientFactoryProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.garageManager = garageManagerProvider.get();
  }
}

package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class VHABasePresenter_MembersInjector implements MembersInjector<VHABasePresenter> {
  private final Provider<CompositeDataStore> dataStoreProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<NetworkFailureToastHandler> toastHandlerProvider;

  public VHABasePresenter_MembersInjector(
      Provider<CompositeDataStore> dataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NetworkFailureToastHandler> toastHandlerProvider) {
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert toastHandlerProvider != null;
    this.toastHandlerProvider = toastHandlerProvider;
  }

  public static MembersInjector<VHABasePresenter> create(
      Provider<CompositeDataStore> dataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NetworkFailureToastHandler> toastHandlerProvider) {
    return new VHABasePresenter_MembersInjector(
        dataStoreProvider, gatewayRepositoryProvider, appPreferencesProvider, toastHandlerProvider);
  }

  @Override
  public void injectMembers(VHABasePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataStore = dataStoreProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.networkFailureToastHandler = toastHandlerProvider.get();
  }

  public static void injectDataStore(
      VHABasePresenter instance, Provider<CompositeDataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectGatewayRepository(
      VHABasePresenter instance, Provider<GatewayRepository> gatewayRepositoryProvider) {
    instance.gatewayRepository = gatewayRepositoryProvider.get();
  }

  public static void injectAppPreferences(
      VHABasePresenter instance, Provider<AppPreferences> appPreferencesProvider) {
    instance.appPreferences = appPreferencesProvider.get();
  }

  public static void injectToastHandler(
      VHABasePresenter instance, Provider<NetworkFailureToastHandler> toastHandlerProvider) {
    instance.networkFailureToastHandler = toastHandlerProvider.get();
  }
}

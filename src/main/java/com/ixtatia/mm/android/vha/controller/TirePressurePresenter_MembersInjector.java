package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class TirePressurePresenter_MembersInjector
    implements MembersInjector<TirePressurePresenter> {
  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<NetworkFailureToastHandler> toastHandlerProvider;

  private final Provider<UnitProvider> unitProviderProvider;

  private final Provider<ImageService> imageServiceProvider;

  public TirePressurePresenter_MembersInjector(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<NetworkFailureToastHandler> toastHandlerProvider,
      Provider<UnitProvider> unitProviderProvider,
      Provider<ImageService> imageServiceProvider) {
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert toastHandlerProvider != null;
    this.toastHandlerProvider = toastHandlerProvider;
    assert unitProviderProvider != null;
    this.unitProviderProvider = unitProviderProvider;
    assert imageServiceProvider != null;
    this.imageServiceProvider = imageServiceProvider;
  }

  public static MembersInjector<TirePressurePresenter> create(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<NetworkFailureToastHandler> toastHandlerProvider,
      Provider<UnitProvider> unitProviderProvider,
      Provider<ImageService> imageServiceProvider) {
    return new TirePressurePresenter_MembersInjector(
        compositeDataStoreProvider,
        gatewayRepositoryProvider,
        preferencesProvider,
        toastHandlerProvider,
        unitProviderProvider,
        imageServiceProvider);
  }

  @Override
  public void injectMembers(TirePressurePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataStore = compositeDataStoreProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.appPreferences = preferencesProvider.get();
    instance.networkFailureToastHandler = toastHandlerProvider.get();
    instance.unitProvider = unitProviderProvider.get();
    instance.imageService = imageServiceProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}

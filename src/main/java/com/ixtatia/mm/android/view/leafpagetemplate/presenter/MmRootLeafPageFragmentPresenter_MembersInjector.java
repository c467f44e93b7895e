package com.ixtatia.mm.android.view.leafpagetemplate.presenter;

import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class MmRootLeafPageFragmentPresenter_MembersInjector
    implements MembersInjector<MmRootLeafPageFragmentPresenter> {
  private final Provider<CompositeDataStore> dataStoreProvider;

  private final Provider<StaleDataMonitor> staleDataMonitorProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<NetworkFailureToastHandler> toastHandlerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public MmRootLeafPageFragmentPresenter_MembersInjector(
      Provider<CompositeDataStore> dataStoreProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<NetworkFailureToastHandler> toastHandlerProvider,
      Provider<AppPreferences> preferencesProvider) {
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert staleDataMonitorProvider != null;
    this.staleDataMonitorProvider = staleDataMonitorProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert toastHandlerProvider != null;
    this.toastHandlerProvider = toastHandlerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MmRootLeafPageFragmentPresenter> create(
      Provider<CompositeDataStore> dataStoreProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<NetworkFailureToastHandler> toastHandlerProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new MmRootLeafPageFragmentPresenter_MembersInjector(
        dataStoreProvider,
        staleDataMonitorProvider,
        gatewayRepositoryProvider,
        toastHandlerProvider,
        preferencesProvider);
  }

  @Override
  public void injectMembers(MmRootLeafPageFragmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataStore = dataStoreProvider.get();
    instance.staleDataMonitor = staleDataMonitorProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.toastHandler = toastHandlerProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectDataStore(
      MmRootLeafPageFragmentPresenter instance, Provider<CompositeDataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectStaleDataMonitor(
      MmRootLeafPageFragmentPresenter instance,
      Provider<StaleDataMonitor> staleDataMonitorProvider) {
    instance.staleDataMonitor = staleDataMonitorProvider.get();
  }

  public static void injectGatewayRepository(
      MmRootLeafPageFragmentPresenter instance,
      Provider<GatewayRepository> gatewayRepositoryProvider) {
    instance.gatewayRepository = gatewayRepositoryProvider.get();
  }

  public static void injectToastHandler(
      MmRootLeafPageFragmentPresenter instance,
      Provider<NetworkFailureToastHandler> toastHandlerProvider) {
    instance.toastHandler = toastHandlerProvider.get();
  }

  public static void injectPreferences(
      MmRootLeafPageFragmentPresenter instance, Provider<AppPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}

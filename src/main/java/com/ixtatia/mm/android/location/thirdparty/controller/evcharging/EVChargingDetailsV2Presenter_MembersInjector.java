package com.ixtatia.mm.android.location.thirdparty.controller.evcharging;

import com.ixtatia.mm.android.location.SendToCarRepository;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.maps.services.MapApiService;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.ServiceDialogFactory;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class EVChargingDetailsV2Presenter_MembersInjector
    implements MembersInjector<EVChargingDetailsV2Presenter> {
  private final Provider<MapApiService> mapApiServiceProvider;

  private final Provider<OscarToast> toastProvider;

  private final Provider<CompositeDataStore> dataStoreProvider;

  private final Provider<SendToCarRepository> sendToCarRepositoryProvider;

  private final Provider<UnitProvider> unitProviderProvider;

  private final Provider<ServiceDialogFactory> serviceDialogFactoryProvider;

  private final Provider<Send2CarHelper> send2CarHelperProvider;

  private final Provider<MeasurementProvider> measurementProviderProvider;

  public EVChargingDetailsV2Presenter_MembersInjector(
      Provider<MapApiService> mapApiServiceProvider,
      Provider<OscarToast> toastProvider,
      Provider<CompositeDataStore> dataStoreProvider,
      Provider<SendToCarRepository> sendToCarRepositoryProvider,
      Provider<UnitProvider> unitProviderProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<Send2CarHelper> send2CarHelperProvider,
      Provider<MeasurementProvider> measurementProviderProvider) {
    assert mapApiServiceProvider != null;
    this.mapApiServiceProvider = mapApiServiceProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert sendToCarRepositoryProvider != null;
    this.sendToCarRepositoryProvider = sendToCarRepositoryProvider;
    assert unitProviderProvider != null;
    this.unitProviderProvider = unitProviderProvider;
    assert serviceDialogFactoryProvider != null;
    this.serviceDialogFactoryProvider = serviceDialogFactoryProvider;
    assert send2CarHelperProvider != null;
    this.send2CarHelperProvider = send2CarHelperProvider;
    assert measurementProviderProvider != null;
    this.measurementProviderProvider = measurementProviderProvider;
  }

  public static MembersInjector<EVChargingDetailsV2Presenter> create(
      Provider<MapApiService> mapApiServiceProvider,
      Provider<OscarToast> toastProvider,
      Provider<CompositeDataStore> dataStoreProvider,
      Provider<SendToCarRepository> sendToCarRepositoryProvider,
      Provider<UnitProvider> unitProviderProvider,
      Provider<ServiceDialogFactory> serviceDialogFactoryProvider,
      Provider<Send2CarHelper> send2CarHelperProvider,
      Provider<MeasurementProvider> measurementProviderProvider) {
    return new EVChargingDetailsV2Presenter_MembersInjector(
        mapApiServiceProvider,
        toastProvider,
        dataStoreProvider,
        sendToCarRepositoryProvider,
        unitProviderProvider,
        serviceDialogFactoryProvider,
        send2CarHelperProvider,
        measurementProviderProvider);
  }

  @Override
  public void injectMembers(EVChargingDetailsV2Presenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mapApiService = mapApiServiceProvider.get();
    instance.toast = toastProvider.get();
    instance.dataStore = dataStoreProvider.get();
    instance.sendToCarRepository = sendToCarRepositoryProvider.get();
    instance.unitProvider = unitProviderProvider.get();
    instance.serviceDialogFactory = serviceDialogFactoryProvider.get();
    instance.send2CarHelper = send2CarHelperProvider.get();
    instance.measurementProvider = measurementProviderProvider.get();
  }
}

/*
 * Loads the composite user's selected vehicle together with the static vehicle data for the VIN
 * stored in AppPreferences, keeps both in protected fields and tells the listener through
 * onDataChanged. The constructor starts a one-shot load, while refreshVehicleData opens a stream
 * that keeps updating. Both paths end in setVehicleData, and their subscriptions go through
 * addSubscription so that release, which finalize also calls, can drop them.
 */
package com.ixtatia.mm.android.vha.controller;

import android.content.Context;
import android.util.Pair;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.CompositeUser;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VHABasePresenter extends BasePresenter<IVHABaseListener> {
  @Inject
  protected CompositeDataStore dataStore;
  @Inject
  protected GatewayRepository gatewayRepository;
  @Inject
  protected AppPreferences appPreferences;
  @Inject
  protected NetworkFailureToastHandler networkFailureToastHandler;
  /**
   * Assigned in this class only by setVehicleData; both stay null until a first pair is delivered.
   */
  protected CompositeVehicle vehicle;
  protected StaticVehicleData vehicleData;

  public VHABasePresenter(Context context, IVHABaseListener listener) {
    super(context, listener);
    // This runs inside the constructor. If the injected fields are still null at this point,
    // loadInitialVehicleData logs and returns without loading.
    loadInitialVehicleData();
  }

  @Override
  protected void onInitialize() {
    // Fills dataStore, gatewayRepository, appPreferences and networkFailureToastHandler, which
    // both load methods read.
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  @Override
  protected void finalize() throws Throwable {
    release();
    super.finalize();
  }

  protected void setVehicleData(CompositeVehicle vehicle, StaticVehicleData vehicleData) {
    this.vehicle = vehicle;
    this.vehicleData = vehicleData;
    // The fields are stored before this check, so the data is kept even when there is no listener
    // to notify.
    if (view == null) {
      Logger.error("Listener is null.");
      return;
    }

    view.onDataChanged();
  }

  private void loadInitialVehicleData() {
    if (dataStore == null || dataStore.observeCompositeUser() == null) {
      Logger.error("compositeDataStore or getMostRecentUserIfNotNull() is null!");
      return;
    }

    // zip pairs the first user with the first static data emission, and first() ends after that
    // one pair, so later user changes never reach this path. Work is subscribed on io and
    // delivered on the main thread, so onDataChanged runs on the UI thread; errors go to the toast
    // handler.
    addSubscription(Observable.zip(
        dataStore.observeCompositeUser(),
        this.gatewayRepository.loadStaticVehicleData(this.appPreferences.getCurrentVehicleVin()),
        Pair::new
    ).observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .first()
        .subscribe(this::onInitialVehicleDataLoaded, this.networkFailureToastHandler));
  }

  private void onInitialVehicleDataLoaded(Pair<CompositeUser, StaticVehicleData> userVehicleDataPair) {
    final CompositeUser user = userVehicleDataPair.first;
    final StaticVehicleData staticVehicleData = userVehicleDataPair.second;
    this.setVehicleData(user.getSelectedVehicle(), staticVehicleData);
  }

  public void refreshVehicleData() {
    if (dataStore == null || dataStore.getUserSubject() == null) {
      Logger.error("compositeDataStore or requestCompositeUser() is null!");
      return;
    }

    // combineLatest emits a fresh pair whenever either source emits once both have emitted, and
    // with no first() the updates continue until release.
    addSubscription(Observable.combineLatest(
        this.dataStore.getUserSubject(),
        this.gatewayRepository.loadStaticVehicleData(appPreferences.getCurrentVehicleVin()),
        Pair::new)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onVehicleDataUpdated, networkFailureToastHandler));
  }

  private void onVehicleDataUpdated(Pair<CompositeUser, StaticVehicleData> userVehicleDataPair) {
    final CompositeUser user = userVehicleDataPair.first;
    final StaticVehicleData staticVehicleData = userVehicleDataPair.second;
    this.setVehicleData(user.getSelectedVehicle(), staticVehicleData);
  }

  /**
   * Drops the subscriptions from both loadInitialVehicleData and refreshVehicleData.
   */
  public void release() {
    clearSubscriptions();
  }
}

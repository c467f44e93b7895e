/*
 * Saves a new license plate for a vehicle and reports the outcome to its listener. savePlate sends
 * the plate through the vehicle service repository on the io scheduler. On success the gateway
 * repository is cleared and the plate is shown; on failure the listener learns whether it was a
 * network error.
 */
package com.ixtatia.mm.android.settings.presenter;

import android.content.Context;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class EditCarLicensePlatePresenter extends BasePresenter<IEditCarLicensePlateListener> {

  @Inject
  VehicleServiceRepository vehicleServiceRepository;

  @Inject
  NetworkFailureToastHandler networkFailureToastHandler;

  @Inject
  GatewayRepository gatewayRepository;

  public EditCarLicensePlatePresenter(Context context, IEditCarLicensePlateListener view) {
    super(context, view);
  }

  @Override
  protected void onInitialize() {
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  public void savePlate(String vin, String licensePlate) {
    // The success lambda captures the plate argument, so the value shown is exactly the one sent;
    // the subscription is tracked by the base presenter.
    addSubscription(
            vehicleServiceRepository.setLicensePlate(vin, licensePlate)
                    .observeOn(mainScheduler)
                    .subscribeOn(ioScheduler)
                    .subscribe(() -> onSaveSuccess(licensePlate), this::handleSaveError)
    );
  }

  private void onSaveSuccess(String licensePlate) {
    onPlateUpdated(licensePlate);
  }

  private void onPlateUpdated(String licensePlate) {
    gatewayRepository.clear();
    view.showLicensePlate(licensePlate);
  }

  private void handleSaveError(Throwable throwable) {
    // Only a RetrofitError of kind NETWORK counts as a network error; HTTP errors, conversion
    // errors and any other throwable are reported with false.
    boolean networkError = throwable instanceof RetrofitError
            && ((RetrofitError) throwable).getKind() == RetrofitError.Kind.NETWORK;
    setNetworkError(networkError);
  }

  private void setNetworkError(boolean isNetworkError) {
    view.showSaveError(isNetworkError);
  }
}

/*
 * Handles Retrofit network failures by logging them and showing the connection error toast through
 * OscarToast. call casts any object to Throwable and sends it to handleIfAssignable, which logs
 * every error before handing it to the base class, built with RetrofitError.class. handleTyped
 * casts the error to RetrofitError and shows the toast.
 */
package com.ixtatia.mm.android.util;

import com.ixtatia.mm.android.R;

import org.pmw.tinylog.Logger;

import retrofit.RetrofitError;

/**
 * An exception handler that handles network errors.
 */
public class NetworkFailureToastHandler extends TypedExceptionHandler {

  private OscarToast oscarToast;

  public NetworkFailureToastHandler(OscarToast oscarToast) {
    super(RetrofitError.class);
    this.oscarToast = oscarToast;
  }

  public void showConnectionError() {
    // The literal compared here does not start with "local", so the message is shown on every
    // call.
    if (!"prod_China_".startsWith("local")) {
      String message = AppResources.getString(R.string.ConnectionError_Description);
      oscarToast.showToastDefault(message);
    }
  }

  @Override
  public void handleIfAssignable(Throwable error) {
    Logger.error("NetworkFailureToastHandler called with a exception. See StackTrace: " + error.toString());
    super.handleIfAssignable(error);
  }

  public void handleRetrofitError(RetrofitError retrofitError) {
    if (!"prod_China_".startsWith("local")) {
      String message = AppResources.getString(R.string.ConnectionError_Description);
      Logger.error(message, retrofitError);
      oscarToast.showToastDefault(message);
    }
  }

  @Override
  public void handleTyped(Throwable error) {
    // The cast assumes only RetrofitError instances reach this method.
    RetrofitError retrofitError = (RetrofitError) error;
    handleRetrofitError(retrofitError);
  }

  @Override
  public void call(Object error) {
    handleIfAssignable((Throwable) error);
  }

}

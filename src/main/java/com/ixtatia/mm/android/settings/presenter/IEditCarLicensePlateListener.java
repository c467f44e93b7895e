/*
 * Receives the saved license plate, or a save error with its network flag.
 */
package com.ixtatia.mm.android.settings.presenter;

public interface IEditCarLicensePlateListener {

  void showLicensePlate(String licensePlate);

  void showSaveError(boolean isNetworkError);
}

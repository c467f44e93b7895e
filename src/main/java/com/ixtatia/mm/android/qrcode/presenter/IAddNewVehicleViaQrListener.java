/*
 * Callbacks a view implements to receive QR confirmation outcomes with a status code.
 */
package com.ixtatia.mm.android.qrcode.presenter;

public interface IAddNewVehicleViaQrListener {

    void showSuccess(String response, Integer resultCode);

    void showError(String message, Integer resultCode);
}

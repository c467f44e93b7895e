/*
 * Confirms a scanned QR code through the user repository and reports the outcome to the view.
 * addVehicle subscribes to the confirmation. On success the view gets the returned finOrVin and
 * the user data is refreshed. On error the view gets the message and status carried by the error.
 * The repositories are injected in onInitialize, so that step must have run before addVehicle is
 * called.
 */
package com.ixtatia.mm.android.qrcode.presenter;

import android.content.Context;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.qrcode.api.QrErrorResponseParser;
import com.ixtatia.mm.android.qrcode.model.QrCodeContent;
import com.ixtatia.mm.android.qrcode.model.QrCodeSuccessResponse;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.UserServiceRepository;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class AddNewVehicleViaQrPresenter extends BasePresenter<IAddNewVehicleViaQrListener> {

    @Inject
    UserServiceRepository userServiceRepository;

    @Inject
    VehicleServiceRepository vehicleServiceRepository;

    @Inject
    CompositeDataStore compositeDataStore;

    public AddNewVehicleViaQrPresenter(final Context context, final IAddNewVehicleViaQrListener view) {
        super(context, view);
    }


    @Override
    protected void onInitialize() {
        OscarApplication.getInstance().getOscarComponent().inject(this);

    }

    public void addVehicle(QrCodeContent qrCodeContent) {

        // Each call starts a new confirmation request and routes both outcomes to the handlers
        // below.
        addSubscription(userServiceRepository.confirmQrCode(qrCodeContent).subscribe(
                qrResponse -> handleSuccess(qrResponse),
                throwable -> handleError(throwable)));
    }

    private void handleSuccess(QrCodeSuccessResponse qrResponse) {

        String finOrVin = qrResponse.getFinOrVin();

        // The status shown is fixed at 200, since the success body carries only finOrVin.
        view.showSuccess(finOrVin, 200);

        userServiceRepository.refreshUserData(true);

    }

    private void handleError(Throwable throwable) {
        Logger.error("Unable to get response! Error occurred");

        // Errors of the QR confirmation are expected as QrErrorResponseParser carrying the status
        view.showError(throwable.getMessage(), ((QrErrorResponseParser) throwable).getResponse().getStatus());

    }
}

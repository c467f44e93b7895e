/*
 * Handles the geocoded addresses for a shared destination. processAddresses waits for the first
 * list, moves to the main thread and routes the result. A null or empty list, or a failed lookup,
 * shows the failure state. One address goes straight to the send dialog, while several open a
 * picker whose choice leads to the same showSendDialog. Before the dialog shows, the address is
 * saved as recent and the dialog gets its services by direct field assignment.
 */
package com.ixtatia.mm.android.location;

import android.location.Address;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.repositories.bff.model.CompactVehicle;
import com.ixtatia.mm.android.repositories.bff.model.SendToCarState;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.UrlUtils;

import java.util.HashMap;
import java.util.List;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Receives a destination shared by another app: the geocoded addresses are narrowed to one (the
 * user picks when there are several), which the send dialog then offers to send to a vehicle.
 */
public class SendToVehicleActivity extends BaseSendToVehicleActivity {

    @Override
    protected void processAddresses(Observable<List<Address>> data, String originString,
                                    HashMap<CompactVehicle, SendToCarState> vehicleSpecs) {
        // first() keeps only the initial emission. The main-thread switch is needed because both
        // handlers touch views and show dialogs.
        addSubscription(data.first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addresses -> onAddresses(addresses, vehicleSpecs), this::onAddressesFailed));
    }

    private void onAddresses(List<Address> addresses, HashMap<CompactVehicle, SendToCarState> vehicleSpecs) {
        loadingSpinner.hide();
        // Null and empty lists both count as a failed lookup. The spinner is hidden before every
        // branch.
        if (addresses == null || addresses.isEmpty()) {
            showFailure();
        } else if (addresses.size() == 1) {
            showSendDialog(addresses.get(0), vehicleSpecs);
        } else {
            AddressDisambiguationDialogFragment fragment = AddressDisambiguationDialogFragment.newInstance(addresses, true);
            // Cancelling the picker finishes the whole screen. Pausing it does nothing.
            fragment.setListener(new AddressDisambiguationDialogFragment.AddressDialogListener() {
                @Override
                public void onCancelled() {
                    finish();
                }

                @Override
                public void onAddressSelected(Address address) {
                    showSendDialog(address, vehicleSpecs);
                }

                @Override
                public void onPaused() {
                }
            });
            fragment.show(getSupportFragmentManager(), AddressDisambiguationDialogFragment.class.getSimpleName());
        }
    }

    private void onAddressesFailed(Throwable throwable) {
        Logger.error(throwable);
        showFailure();
    }

    /** The send dialog gets this screen's services; it finishes the screen when it closes. */
    void showSendDialog(Address address, HashMap<CompactVehicle, SendToCarState> vehicleSpecs) {
        // A result or a picker choice can arrive after the screen has started finishing. In that
        // case neither the recent address is saved nor the dialog shown.
        if (isFinishing()) {
            return;
        }
        saveRecentAddress(address);
        SendToVehicleDialog dialog = new SendToVehicleDialog(this, address, vehicleSpecs);
        dialog.send2CarRouter = send2CarRouter;
        dialog.oscarToast = toast;
        dialog.appPreferences = appPreferences;
        dialog.omnitureAnalytics = omnitureAnalytics;
        dialog.urlUtils = new UrlUtils();
        LinkoutUrlProvider linkoutUrlProvider = new LinkoutUrlProvider();
        // A fresh link provider is built for each dialog and filled from the application
        // component.
        OscarApplication.getInstance().getOscarComponent().inject(linkoutUrlProvider);
        dialog.linkoutUrlProvider = linkoutUrlProvider;
        dialog.show();
    }
}

package com.ixtatia.mbparkingkit;

import android.content.Context;
import android.os.Looper;

import com.ixtatia.mbparkingkit.util.AppResources;
import com.ixtatia.mbparkingkit.util.ParkingPreferences;
import com.ixtatia.stubs.BackendStub;

import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

/** Points the parking kit at the backend stand-in, as the app's LocationFragment configures it. */
final class ParkingTestSupport {

    static final String VIN = "WDD2221821A000001";
    static final String CIAM = "ciam-0001";

    private ParkingTestSupport() {
    }

    static BackendStub backend(Context context) {
        BackendStub backend = BackendStub.start();
        ParkingPreferences preferences = ParkingPreferences.Companion.getInstance(context);
        preferences.setParkingServiceUrl(backend.url());
        preferences.setParkingOnstreetServiceUrl(backend.url());
        preferences.setParkingRealtimeServiceUrl(backend.url());
        preferences.setParkingOffstreetBookingServiceUrl(backend.url());
        preferences.setParkingOnstreetPaymentServiceUrl(backend.url());
        preferences.setCiamID(CIAM);
        preferences.setCurrentVin(VIN);
        preferences.setAuthToken("token");
        AppResources.iniAppResources(context);
        return backend;
    }

    /** Runs the main looper until the condition holds (results arrive there from io threads). */
    static void awaitOnMain(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}

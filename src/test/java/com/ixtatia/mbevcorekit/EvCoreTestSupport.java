package com.ixtatia.mbevcorekit;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixtatia.mbevcorekit.util.EvEmspPreferences;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingRetrofitClient;
import com.ixtatia.mm.android.location.evemsp.EvEmspRetrofitClient;
import com.ixtatia.stubs.BackendStub;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import retrofit.RestAdapter;
import retrofit.converter.JacksonConverter;

/** Points the kit and the app's charging clients at the backend stand-in. */
final class EvCoreTestSupport {

    static final String VIN = "LE4ZG8DB1KL000001";
    static final String CIAM = "ciam-1";

    private EvCoreTestSupport() {
    }

    static BackendStub backend(Context context) {
        BackendStub backend = BackendStub.start();
        EvEmspPreferences preferences = EvEmspPreferences.getInstance(context);
        preferences.setEvEmspChargingServiceUrl(backend.url());
        preferences.setEvCoreServiceUrl(backend.url());
        preferences.setCurrentVin(VIN);
        preferences.setCiamID(CIAM);
        preferences.setOAuthToken("token");
        // as the app sets it (LocationFragment.configureEvEmspPreferences)
        preferences.setBuildFlavor("prod_China_");
        preferences.setFileProviderAuthority("com.ixtatia.mmchina.android.fileprovider");
        return backend;
    }

    private static <T> T client(Class<T> type, String url) {
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return new RestAdapter.Builder().setEndpoint(url).setConverter(new JacksonConverter(mapper)).build().create(type);
    }

    /**
     * Runs the main looper (and its delayed posts, 100 ms of clock a round) until the condition
     * holds, while the io threads answer; at most 20 s.
     */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The app's charging-station client, as RetrofitClientBuilder makes it (Jackson, no extras). */
    static EvCoreChargingRetrofitClient stations(BackendStub backend) {
        return client(EvCoreChargingRetrofitClient.class, backend.url());
    }

    /** The app's eMSP client. */
    static EvEmspRetrofitClient emsp(BackendStub backend) {
        return client(EvEmspRetrofitClient.class, backend.url());
    }
}

/*
 * Shared setup for the parking kit tests. backend starts a server and writes its URL into the
 * kit's preferences, together with a VIN, a CIAM id and a token, then initialises AppResources.
 * Tests call it in setUp before using any repository or provider. awaitOnMain drains the main
 * looper for results posted from io threads. localesSent wraps a call with a Fuel request
 * interceptor and records each locale query value that call sends.
 */
package com.ixtatia.mbparkingkit;

import android.content.Context;
import android.os.Looper;

import com.ixtatia.mbparkingkit.util.AppResources;
import com.ixtatia.mbparkingkit.util.ParkingPreferences;
import com.ixtatia.stubs.BackendStub;
import com.github.kittinunf.fuel.core.FuelManager;
import com.github.kittinunf.fuel.core.Request;

import org.robolectric.Shadows;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function1;
import okhttp3.HttpUrl;

/** Points the parking kit at the backend stand-in, as the app's LocationFragment configures it. */
final class ParkingTestSupport {

    static final String VIN = "WDD2221821A000001";
    static final String CIAM = "ciam-0001";

    private ParkingTestSupport() {
    }

    static BackendStub backend(Context context) {
        BackendStub backend = BackendStub.start();
        ParkingPreferences preferences = ParkingPreferences.Companion.getInstance(context);
        // All five service URLs point at the same server, so every kit endpoint is answered by one
        // backend instance.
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
        // Runs at most 250 rounds of about 20 ms of sleep each, roughly 5 s. On timeout it returns
        // quietly and leaves the failure to the caller's assertions.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle after the loop runs any tasks that the final callback posted before the
        // caller asserts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A phone set to Simplified Chinese (China): zh_CN_#Hans. */
    static final Locale SIMPLIFIED_CHINESE = new Locale.Builder().setLanguage("zh").setScript("Hans").setRegion("CN").build();

    /** The locale query parameter of each request (Fuel) that the kit sends while the call runs. */
    static List<String> localesSent(Callable<?> call) throws Exception {
        // Copy-on-write because the interceptor may add values from Fuel's worker threads while
        // the test thread reads the list.
        List<String> locales = new CopyOnWriteArrayList<>();
        // A Fuel interceptor is a function of the next handler that returns a request handler.
        // This one records the value and then always passes the request on unchanged.
        Function1<Function1<? super Request, ? extends Request>, Function1<? super Request, ? extends Request>> recorder = next -> request -> {
            String query = request.getUrl().getQuery();
            // The cheap substring check skips parsing for requests that carry no locale. HttpUrl
            // then decodes the parameter's first value.
            if (query != null && query.contains("locale=")) {
                locales.add(HttpUrl.get(request.getUrl()).queryParameter("locale"));
            }
            return next.invoke(request);
        };
        FuelManager.Companion.getInstance().addRequestInterceptor(recorder);
        try {
            call.call();
        } finally {
            // Removal happens in finally because FuelManager's instance is shared. A recorder left
            // behind would keep adding to this list during later tests.
            FuelManager.Companion.getInstance().removeRequestInterceptor(recorder);
        }
        return locales;
    }
}

/*
 * Fetches on-street, off-street and real-time parking spots for a map box as raw JSON. Each public
 * method first obtains the matching Retrofit client as an Observable from RetrofitClientFactory,
 * then flatMaps it into one request built by a private static helper, so no request is made until
 * the caller subscribes and the client observable emits. Errors from either step reach the
 * subscriber unchanged. The JSON is not parsed here; callers interpret it.
 */
package com.ixtatia.mm.android.location.parking;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.google.gson.JsonElement;

import rx.Observable;

public class ParkingRepository {
    /**
     * Shared by all three fetches; it decides how each client is created and configured.
     */
    private RetrofitClientFactory clientFactory;

    public ParkingRepository(RetrofitClientFactory clientFactory) {
        this.clientFactory = clientFactory;
    }

    @NonNull
    public Observable<JsonElement> getOnstreetParkingSpots(final double southWestLatitude,
                                                           final double southWestLongitude,
                                                           final double northEastLatitude,
                                                           final double northEastLongitude,
                                                           final String locale) {
        // The lambda captures the final parameters, so the bounds used are those passed when the
        // Observable was built, not at subscription time.
        return clientFactory.getRetrofitClient(ParkingOnstreetRetrofitClient.class)
                .flatMap(onstreetClient -> requestOnstreetSpots(southWestLatitude,
                        southWestLongitude,
                        northEastLatitude,
                        northEastLongitude,
                        locale,
                        onstreetClient));
    }

    /**
     * Static and stateless: it only forwards its arguments positionally to the client, with locale
     * passed as given.
     */
    private static Observable<JsonElement> requestOnstreetSpots(final double southWestLatitude,
                                                                final double southWestLongitude,
                                                                final double northEastLatitude,
                                                                final double northEastLongitude,
                                                                final String locale,
                                                                final ParkingOnstreetRetrofitClient onstreetClient) {
        return onstreetClient.getOnStreetParkingData(southWestLatitude,
                southWestLongitude,
                northEastLatitude,
                northEastLongitude,
                locale);
    }

    @NonNull
    public Observable<JsonElement> getOffstreetParkingSpots(final String vin,
                                                            final double southWestLatitude,
                                                            final double southWestLongitude,
                                                            final double northEastLatitude,
                                                            final double northEastLongitude) {
        return clientFactory.getRetrofitClient(ParkingOffstreetRetrofitClient.class)
                .flatMap(offstreetClient -> requestOffstreetSpots(southWestLatitude,
                        southWestLongitude,
                        northEastLatitude,
                        northEastLongitude,
                        vin,
                        offstreetClient));
    }

    private static Observable<JsonElement> requestOffstreetSpots(final double southWestLatitude,
                                                                 final double southWestLongitude,
                                                                 final double northEastLatitude,
                                                                 final double northEastLongitude,
                                                                 final String vin,
                                                                 final ParkingOffstreetRetrofitClient offstreetClient) {
        // A null vin becomes an empty string for the VIN header, so the off-street request always
        // carries that parameter.
        return offstreetClient.getParkingSpots(southWestLatitude,
                southWestLongitude,
                northEastLatitude,
                northEastLongitude,
                vin != null ? vin : "");
    }

    @NonNull
    public Observable<JsonElement> getRealtimeParkingSpots(final String vin,
                                                           final double southWestLatitude,
                                                           final double southWestLongitude,
                                                           final double northEastLatitude,
                                                           final double northEastLongitude,
                                                           final String lastTimestamp,
                                                           final int currentLongPollingTimeout,
                                                           final String locale) {
        // flatMap means one request per client the factory emits; a factory that emitted twice
        // would issue two requests.
        return clientFactory.getRetrofitClient(ParkingRealtimeRetrofitClient.class)
                .flatMap(retrofitClient -> requestRealtimeSpots(southWestLatitude,
                        southWestLongitude,
                        northEastLatitude,
                        northEastLongitude,
                        lastTimestamp,
                        currentLongPollingTimeout,
                        locale,
                        vin,
                        retrofitClient));
    }

    /**
     * Forwards the long-poll inputs untouched; the caller owns lastTimestamp and the timeout, and
     * changes them between polls.
     */
    private static Observable<JsonElement> requestRealtimeSpots(final double southWestLatitude,
                                                                final double southWestLongitude,
                                                                final double northEastLatitude,
                                                                final double northEastLongitude,
                                                                final String lastTimestamp,
                                                                final int currentLongPollingTimeout,
                                                                final String locale,
                                                                final String vin,
                                                                final ParkingRealtimeRetrofitClient retrofitClient) {
        // As in the off-street path, a null vin is replaced by an empty string so the vin query is
        // still sent.
        return retrofitClient.getRealTimeParkingData(southWestLatitude,
                southWestLongitude,
                northEastLatitude,
                northEastLongitude,
                lastTimestamp,
                currentLongPollingTimeout,
                locale,
                vin != null ? vin : "");
    }

}

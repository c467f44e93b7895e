/*
 * Loads charging data from the backend for a vehicle. Each public load method passes a lambda to
 * the DynamicRetrofitClientExecutor. The executor supplies an EvCoreChargingRetrofitClient, and a
 * private static helper calls the matching endpoint on it. Callers receive the executor's
 * Observable: a single location by id, the locations inside a bounding box, or station details
 * looked up by operator and EVSE ids.
 */
package com.ixtatia.mm.android.location.evcorecharging;

import android.support.annotation.NonNull;

import com.ixtatia.mbevcorekit.model.EvCoreChargingResponse;
import com.ixtatia.mbevcorekit.model.EvCpoEvseIdDetails;
import com.ixtatia.mbevcorekit.model.LocationsItem;
import com.ixtatia.mm.android.util.DynamicRetrofitClientExecutor;

import rx.Observable;

public class EvCoreChargingRepository {

    /**
     * Decides which Retrofit client instance each request runs against, so the repository holds no
     * client itself.
     */
    private DynamicRetrofitClientExecutor<EvCoreChargingRetrofitClient> clientExecutor;

    public EvCoreChargingRepository(DynamicRetrofitClientExecutor<EvCoreChargingRetrofitClient> clientExecutor) {
        this.clientExecutor = clientExecutor;
    }

    /**
     * The helpers return a raw Observable, so the typed public signatures rest on an unchecked
     * conversion. The real element type comes from the interface method each helper calls.
     */
    private static Observable requestSpotsByLocationId(String vin, String locationId, EvCoreChargingRetrofitClient client) {
        return client.getEvChargingSpotsByLocationId(vin, locationId);
    }

    private static Observable requestSpotsByBoundingBox(String vin, String boundingBox, EvCoreChargingRetrofitClient client) {
        return client.getEvChargingSpotsByBoundingBox(vin, boundingBox);
    }

    private static Observable requestChargeStationDetail(String vin, EvCpoEvseIdDetails evCpoEvseIdDetails, EvCoreChargingRetrofitClient client) {
        return client.getActiveChargeStationDetailByEvseId(vin, evCpoEvseIdDetails);
    }

    @NonNull
    public Observable<EvCoreChargingResponse> loadChargeStationDetail(String vin, EvCpoEvseIdDetails  evCpoEvseIdDetails) {
        return clientExecutor.execute(retrofitClient ->
                requestChargeStationDetail(vin, evCpoEvseIdDetails, retrofitClient));
    }

    @NonNull
    public Observable<LocationsItem> loadSpotByLocationId(String vin, String locationId) {
        return clientExecutor.execute(retrofitClient ->
                requestSpotsByLocationId(vin, locationId, retrofitClient));
    }

    @NonNull
    public Observable<EvCoreChargingResponse> loadSpotsByBoundingBox(String vin, String boundingBox) {
        return clientExecutor.execute(retrofitClient ->
                requestSpotsByBoundingBox(vin, boundingBox, retrofitClient));
    }


}

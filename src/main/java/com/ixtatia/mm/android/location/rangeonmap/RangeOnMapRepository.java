/*
 * Turns a VIN into an Observable range-on-map reply by handing a request function to
 * DynamicRetrofitClientExecutor. The executor passes in the RangeOnMapRetrofitClient that the
 * request runs on, so this class never holds a client itself.
 */
package com.ixtatia.mm.android.location.rangeonmap;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.location.rangeonmap.model.RangeOnMapResponse;
import com.ixtatia.mm.android.util.DynamicRetrofitClientExecutor;

import rx.Observable;

public class RangeOnMapRepository {
    private DynamicRetrofitClientExecutor<RangeOnMapRetrofitClient> clientExecutor;

    public RangeOnMapRepository(@NonNull final DynamicRetrofitClientExecutor<RangeOnMapRetrofitClient> clientExecutor) {
        this.clientExecutor = clientExecutor;
    }

    @NonNull
    public Observable<RangeOnMapResponse> fetchRangeOnMap(@NonNull final String vin) {
        // The lambda captures only the VIN; the choice of client is left to the executor at
        // execution time.
        return clientExecutor.execute((client) -> requestRangeOnMap(vin, client));
    }

    private static Observable<RangeOnMapResponse> requestRangeOnMap(final @NonNull String vin,
                                                                    final @NonNull RangeOnMapRetrofitClient client) {
        return client.getRangeOnMap(vin);
    }
}

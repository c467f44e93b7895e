package com.ixtatia.mm.android.warninglamp;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.warninglamp.model.WarninglampResponse;

import rx.Observable;

/**
 * Loads the warning lamps of a vehicle from the warning lamp service. Nothing is cached: each
 * call asks the service again, so a leaf page always shows the current lamps.
 */
public class WarninglampRepository {

    private final RetrofitClientFactory clientFactory;

    public WarninglampRepository(RetrofitClientFactory clientFactory) {
        this.clientFactory = clientFactory;
    }

    public Observable<WarninglampResponse> loadWarninglamps(String vin) {
        return clientFactory.getRetrofitClient(WarninglampRetrofitClient.class)
                .flatMap(client -> client.getWarninglamps(vin));
    }
}

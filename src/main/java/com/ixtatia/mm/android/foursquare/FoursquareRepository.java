/*
 * Fetches a single Foursquare venue as an RxJava Observable by handing the call straight to the
 * Retrofit client that the injected factory supplies.
 */
package com.ixtatia.mm.android.foursquare;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.foursquare.json.FoursquareResponse;

import rx.Observable;

public class FoursquareRepository {

    private RetrofitClientFactory retrofitClientFactory;

    public FoursquareRepository(RetrofitClientFactory retrofitClientFactory){
        this.retrofitClientFactory = retrofitClientFactory;
    }

    @NonNull
    public Observable<FoursquareResponse> fetchVenue(String locationId, String clientId, String clientSecret, String version){
        // Asks the factory for the client on every call, and passes the four arguments through
        // unchanged.
        return retrofitClientFactory.getFoursquareRetrofitClient().getVenue(locationId, clientId, clientSecret, version);
    }
}

/*
 * Loads taxi spots for a rectangle by obtaining the client from the factory and calling its
 * endpoint inside flatMap, passing the four coordinates through in order.
 */
package com.ixtatia.mm.android.location.mytaxi;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.location.mytaxi.model.MyTaxiResponse;

import rx.Observable;

public class MyTaxiRepository {

    private RetrofitClientFactory clientFactory;

    public MyTaxiRepository(RetrofitClientFactory clientFactory) {
        this.clientFactory = clientFactory;
    }

    /**
     * Returns the untyped Observable from the client; loadTaxiSpots gives it its typed result.
     */
    private static Observable callTaxiSpots(double p1Lat, double p1Lon, double p2Lat, double p2Lon, MyTaxiRetrofitClient client) {
        return client.getTaxiSpots(p1Lat, p1Lon, p2Lat, p2Lon);
    }


    @NonNull
    public Observable<MyTaxiResponse> loadTaxiSpots(double p1Lat, double p1Lon, double p2Lat, double p2Lon) {
        return this.clientFactory
                .getRetrofitClient(MyTaxiRetrofitClient.class)
                .flatMap(client -> callTaxiSpots(p1Lat, p1Lon, p2Lat, p2Lon, client));
    }

}

/*
 * Looks up vehicle image urls by vin and keeps them in an in-memory map. loadImage obtains the
 * Retrofit client, calls the image endpoint for the vin, and stores the returned url under that
 * vin. Failures go to the logger. clearCache empties the map.
 */
package com.ixtatia.mm.android.repositories.sas;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.repositories.sas.model.VehicleImageModel;

import java.util.HashMap;

import org.pmw.tinylog.Logger;

import rx.Observable;

public class SasRepository implements ISasRepository {

    private RetrofitClientFactory retrofitClientFactory;
    private HashMap<String, String> urlCache;

    public SasRepository(RetrofitClientFactory retrofitClientFactory) {
        this.retrofitClientFactory = retrofitClientFactory;
        this.urlCache = new HashMap<>();
    }

    public void loadImage(String vin) {
        retrofitClientFactory.getRetrofitClient(SasRetrofitClient.class)
                .flatMap(client -> SasRepository.fetchImageUrl(vin, client))
                .subscribe(imageModel -> cacheImageUrl(vin, imageModel), Logger::error);
    }

    private static Observable<VehicleImageModel> fetchImageUrl(String vin, SasRetrofitClient client) {
        return client.getVehicleImageUrl(vin);
    }

    private void cacheImageUrl(String vin, VehicleImageModel vehicleImageModel) {
        // A later load for the same vin replaces the stored url.
        String oldValue = urlCache.put(vin, vehicleImageModel.getUrl());
    }

    public void clearCache() {
        if (urlCache != null) {
            urlCache.clear();
        }
    }
}

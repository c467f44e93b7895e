/*
 * Looks up up to five Address matches for a place name off the calling thread. geocodeAddress
 * creates a ReplaySubject, queues the lookup on the executor and returns the subject at once. The
 * task URL-decodes the name, queries a fresh Geocoder from MapGeocoder, then emits the list and
 * completes, or emits the error. Because the subject replays, a subscriber attaching after the
 * lookup finished still receives the result.
 */
package com.ixtatia.mm.android.maps;

import android.location.Address;

import com.ixtatia.mm.android.OscarExecutorService;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class GeocoderService {

    protected final OscarExecutorService executorService;

    protected MapGeocoder geocoder;

    public GeocoderService(MapGeocoder geocoder, OscarExecutorService executorService) {
        this.geocoder = geocoder;
        this.executorService = executorService;
    }

    private void geocodeInBackground(final String addressName,
                                          final ReplaySubject<List<Address>> addresses) {
        try {
            final String address;
            if (addressName == null) {
                address = "";
            } else {
                // URLDecoder turns + into a space and %XX into UTF-8 bytes, so "New+York" becomes
                // "New York"; a malformed % sequence throws IllegalArgumentException.
                address = URLDecoder.decode(addressName, "utf-8");
            }

            final List<Address> addressList = geocoder
                    .createGeocoder()
                    .getFromLocationName(address, 5);

            addresses.onNext(addressList);
            addresses.onCompleted();
        } catch (IOException | IllegalArgumentException e) {
            // Only IOException and IllegalArgumentException reach subscribers as onError.
            addresses.onError(e);
        }
    }

    public Observable<List<Address>> geocodeAddress(final String address) {
        Logger.info("GeocoderService: fetching place for name");

        final ReplaySubject<List<Address>> addresses = ReplaySubject.create();

        executorService.execute(() -> geocodeInBackground(address, addresses));

        return addresses;
    }

}

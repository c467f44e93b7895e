package com.ixtatia.mm.android.maps;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.ixtatia.mm.android.util.permissions.PermissionsUtil;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class LocationService {

    private final Context context;

    private final LocationManager locationManager;

    public LocationService(final Context context, final LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    private static boolean isLocationPresent(final Location location) {
        return location != null;
    }

    public Observable<Location> getLocation() {
        // A subject of its own for each call: holds only the latest location and completes after
        // the first emission.
        final ReplaySubject<Location> locationSubject = ReplaySubject.createWithSize(1);
        // Only enabled providers are kept, network ahead of GPS, so network wins for both the
        // cached and the live fix when both are on.
        final List<String> allProviders = Stream.of(Arrays.asList(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER))
                .filter(locationManager::isProviderEnabled)
                .collect(Collectors.toList());

        // Without permission the Optional itself is null rather than empty, hence the null test
        // before isPresent.
        final Optional<Location> lastKnownLocation = hasLocationPermission() ? Stream.of(allProviders)
                .map(locationManager::getLastKnownLocation)
                .filter(LocationService::isLocationPresent)
                .findFirst() : null;

        if (lastKnownLocation != null && lastKnownLocation.isPresent()) {
            locationSubject.onNext(lastKnownLocation.get());
            locationSubject.onCompleted();
        } else {
            // The list holds only enabled providers, so it is empty only when both are off.
            final Optional<String> optionalProvider = Stream.of(allProviders).findFirst();

            if (optionalProvider.isPresent() && hasLocationPermission()) {
                // Callbacks arrive through the looper of the thread that called getLocation.
                locationManager.requestSingleUpdate(optionalProvider.get(), new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // Whichever callback fires first decides the result; after onCompleted the
                        // subject ignores later onNext calls.
                        locationSubject.onNext(location);
                        locationSubject.onCompleted();
                    }

                    @Override
                    public void onStatusChanged(String s, int i, Bundle bundle) {
                        // A status change, or a provider switching on or off, before a fix
                        // resolves the call with null rather than an error.
                        locationSubject.onNext(null);
                        locationSubject.onCompleted();
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                        locationSubject.onNext(null);
                        locationSubject.onCompleted();
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                        locationSubject.onNext(null);
                        locationSubject.onCompleted();
                    }
                }, Looper.myLooper());
            } else {
                // No permission or no enabled provider also yields null, so subscribers must
                // handle a null location.
                locationSubject.onNext(null);
                locationSubject.onCompleted();
            }
        }

        return locationSubject;
    }

    /**
     * Checks only ACCESS_FINE_LOCATION; coarse permission alone counts as none.
     */
    boolean hasLocationPermission() {
        return PermissionsUtil.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Unlike getLocation, this ignores permission and checks only the two providers' enabled
     * state.
     */
    public boolean isAnyProviderEnabled() {
        boolean networkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return networkProviderEnabled || gpsProviderEnabled;
    }
}

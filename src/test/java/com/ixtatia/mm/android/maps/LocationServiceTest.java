/*
 * Checks under Robolectric that LocationService gives out the last known GPS fix only when the app
 * holds fine location permission, and that it reports location as off when both the GPS and
 * network providers are disabled. setUp enables the GPS provider on the shadowed LocationManager
 * and plants one last fix. Each test then builds its own service over that manager, so any
 * permission grant or provider switch must come before the constructor call.
 */
package com.ixtatia.mm.android.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location (and the user's position) only with the permission. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    private Application app;
    private LocationManager locationManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        // The fix is planted for GPS only, so the permission test can find it only through that
        // provider.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void withoutThePermissionNoLocationIsGiven() {
        LocationService service = new LocationService(app, locationManager);

        assertTrue(service.isAnyProviderEnabled());
        // GPS is enabled and a fix is planted, yet the first emitted item must be null: the
        // missing permission alone withholds it.
        assertNull(service.getLocation().toBlocking().first());
    }

    @Test
    public void withThePermissionTheLastFixIsGiven() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationService service = new LocationService(app, locationManager);

        Location location = service.getLocation().toBlocking().first();
        // A delta of 0 demands the exact planted coordinates, not a rounded or recomputed value.
        assertEquals(31.2304, location.getLatitude(), 0);
        assertEquals(121.4737, location.getLongitude(), 0);
    }

    @Test
    public void noProviderMeansLocationOff() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        assertFalse(new LocationService(app, locationManager).isAnyProviderEnabled());
    }
}

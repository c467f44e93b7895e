/*
 * Marker interface with no methods.
 */
package com.ixtatia.mm.android.location.locationmap.presenter;

public interface ILocationPermissionListener {

}

/*
 * A generic interface over T that declares no methods.
 */
package com.ixtatia.mm.android.location.locationmap.presenter;

public interface IRouteLocationListener<T> {
}

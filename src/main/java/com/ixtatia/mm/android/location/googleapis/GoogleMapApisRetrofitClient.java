/*
 * Interface with no methods.
 */
package com.ixtatia.mm.android.location.googleapis;

public interface GoogleMapApisRetrofitClient {
}

/*
 * Declares a device client interface with no request methods.
 */
package com.ixtatia.mm.android.settings.device;

public interface DeviceServiceRetrofitClient {
}

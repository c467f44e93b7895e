/*
 * Callback for a Mode; isFromNetwork is false when the value comes from cache.
 */
package com.ixtatia.mm.android.maintenance.listener;

import com.ixtatia.mm.android.maintenance.json.Mode;

public interface IMaintenanceModeListener {
    void notify(Mode maintenanceMode, boolean isFromNetwork);
}

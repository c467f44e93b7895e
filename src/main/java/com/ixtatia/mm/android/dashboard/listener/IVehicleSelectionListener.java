/*
 * Callback handed the `CompactVehicle` that has been selected as active.
 */
package com.ixtatia.mm.android.dashboard.listener;

import com.ixtatia.mm.android.repositories.bff.model.CompactVehicle;

public interface IVehicleSelectionListener {
    void onSelected(CompactVehicle activeVehicle);
}

/*
 * Base for status items that can be expanded; it passes the vehicle and a possibly null phenotype
 * to BaseStatusItem and always reports isExpandable as true.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.support.annotation.Nullable;

import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

public abstract class CollapsibleStatusItem extends BaseStatusItem {
    public CollapsibleStatusItem(final CompositeVehicle vehicle, @Nullable final Phenotype phenotype) {
        super(vehicle, phenotype);
    }

    @Override
    public boolean isExpandable() {
        return true;
    }
}

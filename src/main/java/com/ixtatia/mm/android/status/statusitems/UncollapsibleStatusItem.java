/*
 * Base for status tiles that cannot expand: isExpandable always returns false, and construction is
 * passed straight to BaseStatusItem with a possibly null phenotype.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.support.annotation.Nullable;

import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

public abstract class UncollapsibleStatusItem extends BaseStatusItem {

    UncollapsibleStatusItem(CompositeVehicle compVehicle, @Nullable Phenotype phenotype) {
        super(compVehicle, phenotype);
    }

    @Override
    public boolean isExpandable() {
        return false;
    }
}

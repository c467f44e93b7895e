/*
 * Shows the roof's open or closed state as a collapsible status item. The constructor passes the
 * superclass a Boolean flag for "not closed and locked" together with the rooftop attribute, and
 * keeps the raw rooftop value for text. The warning text prefers the superclass's cached text and
 * otherwise maps the value to open, closed or no data.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.support.annotation.Nullable;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.IValueWithVehicleAttributeStatus;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;

public class RooftopStatus extends CollapsibleStatusItem {

    private final DynamicVehicleData.RooftopStatus rooftopState;

    public RooftopStatus(CompositeVehicle vehicle, Phenotype remoteStartPhenotype) {
        super(vehicle, remoteStartPhenotype);

        // Stays null when the attribute or its value is missing, so the superclass gets no
        // boolean.
        Boolean valueRooftopState = null;
        if (vehicle.getRooftopStatus() != null && vehicle.getRooftopStatus().getValue() != null) {
            valueRooftopState = vehicle.getRooftopStatus().getValue().isNotClosedAndLocked();
        }
        super.setBooleanAttributeWithStatuses(valueRooftopState, new IValueWithVehicleAttributeStatus[]{vehicle.getRooftopStatus()});

        // A missing attribute defaults to CLOSED_AND_LOCKED, but an attribute whose value is null
        // leaves rooftopState null, which getStateText reports as no data.
        rooftopState = vehicle.getRooftopStatus() == null ? DynamicVehicleData.RooftopStatus.CLOSED_AND_LOCKED : vehicle.getRooftopStatus().getValue();
    }

    @Nullable
    private String getStateText() {
        int resource;
        if (getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.INVALID || getStatus() == Status.UNKNOWN || rooftopState == null || !vehicle.getRooftopStatus().isValid()) {
            resource = R.string.Global_NoData;
        } else {
            switch (rooftopState) {
                case UNLOCKED:
                    resource = R.string.VehicleStatus_Rooftop_Open;
                    break;
                case OPEN_AND_LOCKED:
                    resource = R.string.VehicleStatus_Rooftop_Open;
                    break;
                case CLOSED_AND_LOCKED:
                    resource = R.string.VehicleStatus_Rooftop_Closed;
                    break;
                default:
                    return null;
            }
        }
        return AppResources.getString(resource);
    }

    @Override
    int getIconResId() {
        return R.drawable.icon_dash_roof_top;

    }

    @Override
    int getWarningIconResId() {
        return R.drawable.icon_dash_roof_top_warning;
    }

    @Override
    int getTitleResId() {
        return R.string.VehicleStatus_Rooftop;
    }

    @Override
    int getOkTextResId() {
        return 0;
    }

    @Override
    String getWarningText() {
        // A non-empty cached text from the superclass takes priority over the text built from
        // rooftopState.
        if (!getCachedText().equals("")) {
            return getCachedText();
        }
        return getStateText();
    }
}

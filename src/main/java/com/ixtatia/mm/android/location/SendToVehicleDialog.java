/*
 * Passes the activity, address and map of each vehicle's send-to-car state straight to
 * BaseSendToVehicleDialog and adds no behaviour of its own.
 */
package com.ixtatia.mm.android.location;

import android.location.Address;

import com.ixtatia.mm.android.repositories.bff.model.CompactVehicle;
import com.ixtatia.mm.android.repositories.bff.model.SendToCarState;

import java.util.HashMap;

public class SendToVehicleDialog extends BaseSendToVehicleDialog {

    public SendToVehicleDialog(BaseSendToVehicleActivity activity, Address address,
                               HashMap<CompactVehicle, SendToCarState> vehicleStates) {
        super(activity, address, vehicleStates);
    }
}

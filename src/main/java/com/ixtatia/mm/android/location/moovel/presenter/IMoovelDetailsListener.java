/*
 * View callback that receives the send-to-car destination, its feature enablement and the header
 * text to show.
 */
package com.ixtatia.mm.android.location.moovel.presenter;

import com.ixtatia.mm.android.location.SendToCarLocation;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;

public interface IMoovelDetailsListener {
    void updateSendToCar(SendToCarLocation sendToCarLocation, Enablement enablement, String addressToCar);
}

/*
 * Finds the auxiliary heating entry in a status list and, when its status is SET, restores the
 * producer's aux heat poller.
 */
package com.ixtatia.mm.android.util;

import android.support.annotation.Nullable;

import com.ixtatia.mm.android.status.StatusListProducer;
import com.ixtatia.mm.android.status.statusitems.AuxHeatStatus;
import com.ixtatia.mm.android.status.statusitems.StatusItem;

import java.util.List;

public class AuxHeatUtil {

    @Nullable
    public static AuxHeatStatus findAuxHeatStatus(List<StatusItem> statusItems) {
        // A null or empty list gives null, and when several AuxHeatStatus items are present the
        // first one wins.
        if (statusItems != null && !statusItems.isEmpty()) {
            for (StatusItem statusItem : statusItems) {
                if (statusItem instanceof AuxHeatStatus) {
                    return (AuxHeatStatus) statusItem;
                }
            }
        }
        return null;
    }

    public static void refreshAuxHeat(StatusListProducer statusListProducer) {
        // A missing status, or any status other than SET, leaves the poller untouched.
        if (isAuxHeatActive(statusListProducer)) {
            statusListProducer.getAuxHeatPoller().restore();
        }
    }

    private static boolean isAuxHeatActive(StatusListProducer statusListProducer) {
        AuxHeatStatus auxHeatStatus = findAuxHeatStatus(statusListProducer.getStatusItems());
        return auxHeatStatus != null && auxHeatStatus.getStatus() == StatusItem.Status.SET;
    }
}

/*
 * Builds cluster bitmaps for parking markers by passing the cluster size and the inherited context
 * to an injected ClusterIconHelper.
 */
package com.ixtatia.mm.android.location.parking;

import android.graphics.Bitmap;

import com.ixtatia.mm.android.location.marker.BaseClusterRenderer;
import com.ixtatia.mm.android.location.util.ClusterIconHelper;

import javax.inject.Inject;

public class ParkingClusterRenderer extends BaseClusterRenderer<ParkingMarker> {

    /**
     * Set by field injection, so createClusterIcon needs injection to have run first.
     */
    @Inject
    ClusterIconHelper clusterIconHelper;

    @Override
    public Bitmap createClusterIcon(int clusterSize) {
        return clusterIconHelper.getClusterIcon(clusterSize, context);
    }
}

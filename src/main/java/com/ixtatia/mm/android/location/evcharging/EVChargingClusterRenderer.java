/*
 * Builds cluster icons for charging-station markers by passing the cluster size and the inherited
 * context to the injected ClusterIconHelper, which must be set before any icon is drawn.
 */
package com.ixtatia.mm.android.location.evcharging;

import android.graphics.Bitmap;

import com.ixtatia.mm.android.location.marker.BaseClusterRenderer;
import com.ixtatia.mm.android.location.util.ClusterIconHelper;

import javax.inject.Inject;

public class EVChargingClusterRenderer extends BaseClusterRenderer<EVChargingMarker> {

    @Inject
    ClusterIconHelper clusterIconHelper;

    @Override
    public Bitmap createClusterIcon(int clusterSize) {
        return clusterIconHelper.createClusterBitmap(clusterSize, context);
    }
}

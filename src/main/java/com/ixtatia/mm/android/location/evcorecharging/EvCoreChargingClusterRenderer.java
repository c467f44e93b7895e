/*
 * Draws the bitmap for a cluster of charging markers on the map by handing the cluster size and
 * the renderer's context to an injected icon helper.
 */
package com.ixtatia.mm.android.location.evcorecharging;

import android.graphics.Bitmap;

import com.ixtatia.mm.android.location.evcharging.EVChargingMarker;
import com.ixtatia.mm.android.location.marker.BaseClusterRenderer;
import com.ixtatia.mm.android.location.util.ClusterIconHelper;

import javax.inject.Inject;

public class EvCoreChargingClusterRenderer extends BaseClusterRenderer<EVChargingMarker> {
    /**
     * Set by field injection after the renderer is built, so createClusterIcon needs injection to
     * have run first.
     */
    @Inject
    ClusterIconHelper clusterIconHelper;

    @Override
    public Bitmap createClusterIcon(int clusterSize) {
        return this.clusterIconHelper.createEvCoreChargingClusterIcon(clusterSize, this.context);
    }
}

/*
 * Renders map clusters of car2go markers, drawing each cluster icon for a given cluster size
 * through the injected ClusterIconHelper with the context inherited from BaseClusterRenderer.
 */
package com.ixtatia.mm.android.location.car2go;

import android.graphics.Bitmap;

import com.ixtatia.mm.android.location.marker.BaseClusterRenderer;
import com.ixtatia.mm.android.location.util.ClusterIconHelper;

import javax.inject.Inject;

public class Car2goClusterRenderer extends BaseClusterRenderer<Car2goMarker> {

    @Inject
    ClusterIconHelper clusterIconHelper;

    @Override
    public Bitmap createClusterIcon(int clusterSize) {
        return clusterIconHelper.createCar2goClusterIcon(clusterSize, context);
    }
}

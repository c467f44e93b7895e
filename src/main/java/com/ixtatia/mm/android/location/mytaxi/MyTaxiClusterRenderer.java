/*
 * Renders taxi marker clusters, handing the icon for a cluster of count items to the injected icon
 * helper together with the renderer's context.
 */
package com.ixtatia.mm.android.location.mytaxi;

import android.graphics.Bitmap;

import com.ixtatia.mm.android.location.marker.BaseClusterRenderer;
import com.ixtatia.mm.android.location.util.ClusterIconHelper;

import javax.inject.Inject;

public class MyTaxiClusterRenderer extends BaseClusterRenderer<MyTaxiMarker>{

    @Inject
    ClusterIconHelper iconHelper;


    @Override
    public Bitmap createClusterIcon(int count) {
        return iconHelper.createMyTaxiClusterIcon(count, context);
    }
}

/*
 * Each instance method passes its argument unchanged to the static BitmapDescriptorFactory and
 * returns the descriptor built from a resource id or a Bitmap.
 */
package com.ixtatia.mm.android.maps;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Wraps the static BitmapDescriptorFactory methods.
 */
public class BitmapDescriptorFactoryWrapper {

    public BitmapDescriptor fromResourceId(int resourceId) {
        return BitmapDescriptorFactory.fromResource(resourceId);
    }

    public BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}

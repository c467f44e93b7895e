/*
 * Callback the photo pager uses to report a photo whose image failed to load.
 */
package com.ixtatia.mbevcorekit.stationphotos.util;

import com.ixtatia.mbevcorekit.stationphotos.model.EvChargeStationPhotoDetails;

public interface EvStationImageLoadListener {
    void onImageLoadFailed(EvChargeStationPhotoDetails evChargeStationPhotoDetails);
}

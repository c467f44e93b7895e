/*
 * Reuses the home-address editing flow and changes only the analytics name, the stored type and
 * which stored favorite is looked up.
 */
package com.ixtatia.mm.android.location;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.poi.PointOfInterest;

import java.util.List;

/**
 * Sets, changes or removes the work address.
 */
public class EditWorkFavoriteActivity extends EditHomeFavoriteActivity {

    @Override
    @NonNull
    public String getAnalyticsName() {
        return "Edit work address";
    }

    @Override
    protected PointOfInterest.Type getFavoriteType() {
        return PointOfInterest.Type.WORK;
    }

    @Override
    protected PointOfInterest findFavorite(List<PointOfInterest> pointOfInterests) {
        // The inherited showFavorite keeps this result, so later saves and deletes act on the work
        // entry.
        return poiRepository.findWork(pointOfInterests);
    }
}

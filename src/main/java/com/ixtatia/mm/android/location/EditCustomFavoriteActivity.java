/*
 * Reuses the home-favourite editing screen for general saved places. It changes only the analytics
 * name, the type given to the place, and how the edited place is found in the loaded list.
 */
package com.ixtatia.mm.android.location;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.poi.PointOfInterest;

import com.ixtatia.mm.android.util.RandomProvider;

import java.util.List;

import javax.inject.Inject;

/**
 * Adds a saved place, or changes or removes the one whose id the intent names ("frontendId").
 */
public class EditCustomFavoriteActivity extends EditHomeFavoriteActivity {

    @Inject
    RandomProvider randomProvider;

    @Override
    @NonNull
    public String getAnalyticsName() {
        return "Edit favorite address";
    }

    @Override
    protected PointOfInterest.Type getFavoriteType() {
        return PointOfInterest.Type.SAVED_LOCATION;
    }

    @Override
    protected PointOfInterest findFavorite(List<PointOfInterest> pointOfInterests) {
        // If the intent has no such extra, getStringExtra returns null and that null is passed on
        // to the repository lookup.
        return poiRepository.findSavedLocation(pointOfInterests, getIntent().getStringExtra("frontendId"));
    }
}

package com.ixtatia.mm.android.location;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.poi.PointOfInterest;

import java.util.List;

/**
 * Sets, changes or removes the home address.
 */
public class EditHomeFavoriteActivity extends EditFavoriteActivity {

    /** The stored home address, null while none is stored. */
    protected PointOfInterest favorite;

    @Override
    @NonNull
    public String getAnalyticsName() {
        return "Edit home address";
    }

    protected PointOfInterest.Type getFavoriteType() {
        return PointOfInterest.Type.HOME;
    }

    protected PointOfInterest findFavorite(List<PointOfInterest> pointOfInterests) {
        return poiRepository.findHome(pointOfInterests);
    }

    @Override
    protected void setEditing(boolean isEditing) {
        isEdit = isEditing;
    }

    @Override
    void showFavorite(List<PointOfInterest> pointOfInterests) {
        favorite = findFavorite(pointOfInterests);
        showPointOfInterest(favorite);
    }

    /**
     * The picked address replaces the stored one (or becomes the first one); the screen closes
     * once it is saved.
     */
    @Override
    void showSendToCarLocation(SendToCarLocation sendToCarLocation) {
        addressField.setText(sendToCarLocation.getName());
        addressField.applyEllipsis();
        PointOfInterest poi = toPointOfInterest(sendToCarLocation, favorite, getFavoriteType());
        disableRemoveAddress();
        subscribeCompletable(poi.getId() == null ? poiRepository.save(poi) : poiRepository.update(poi), false);
    }

    @Override
    void deleteAddress() {
        if (favorite == null) {
            return;
        }
        disableRemoveAddress();
        subscribeCompletable(poiRepository.delete(favorite), false);
    }

    /**
     * The favorite at the location: the stored one's id and alias are kept, so saving replaces it.
     */
    static PointOfInterest toPointOfInterest(SendToCarLocation location, PointOfInterest stored,
                                             PointOfInterest.Type type) {
        PointOfInterest poi = new PointOfInterest();
        poi.setType(type);
        poi.setGroup(PointOfInterest.Group.PERSONAL);
        poi.setName(location.getName());
        poi.setAddress(location.getAddress());
        poi.setLatitude(Float.parseFloat(location.getLatitude()));
        poi.setLongitude(Float.parseFloat(location.getLongitude()));
        if (stored != null) {
            poi.setId(stored.getId());
            poi.setAlias(stored.getAlias());
        }
        return poi;
    }
}

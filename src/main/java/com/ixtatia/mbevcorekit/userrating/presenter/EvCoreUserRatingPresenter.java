/*
 * Holds one station item and turns its customer feedback into the values the rating view shows: a
 * rating-bar number, a formatted comment count and two visibility flags. Every getter first checks
 * for a missing item or missing feedback, so before setLocationStation is called they return -1,
 * null or false.
 */
package com.ixtatia.mbevcorekit.userrating.presenter;

import android.content.res.Resources;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.model.LocationsItem;

import java.util.Locale;

public class EvCoreUserRatingPresenter {

    public static final String TAG = "EvCoreUserRatingPresenter";

    private LocationsItem locationsItem;

    /**
     * Replaces the item every getter reads; passing null puts them all back to their empty
     * results.
     */
    public void setLocationStation(LocationsItem locationsItem) {
        this.locationsItem = locationsItem;
    }

    /*
    * Ratings of 1 or more are halved to fit the rating bar scale.
    * Returns -1 when no customer feedback is present.
    * */
    public float getCustomerRating() {
        float customerRating = -1;
        if (isCustomerFeedbackPresent()) {
            customerRating = locationsItem.getCustomerFeedBack().getRating();
        }

        // Only ratings of 1 or more are halved: 9 becomes 4.5, while 0.5 and the -1 marker pass
        // through unchanged.
        if (customerRating >= 1) {
            customerRating = customerRating / 2;
        }

        return customerRating;
    }

    /*
    * Returns null for a missing or negative comment count,
    * so the view leaves its component field empty.
    * */
    public String getTotalNumberOfComments(Resources resources) {
        String totalComments = null;
        // A count of 0 still gets formatted text here, whereas isUserCommentsPresent needs more
        // than 0, so the count can show while the arrow stays hidden.
        if (resources != null && isCustomerFeedbackPresent() && locationsItem.getCustomerFeedBack().getNumberOfComments() >= 0) {
            totalComments = String.format(Locale.getDefault(), resources.getString(R.string.Ev_Emsp_No_of_comment),
                    locationsItem.getCustomerFeedBack().getNumberOfComments());
        }
        return totalComments;
    }

    public boolean isMercedesRecommendedStation() {
        if (locationsItem != null) {
            return locationsItem.isMbRecommended();
        }
        return false;
    }

    public boolean isCustomerFeedbackPresent() {
        return locationsItem != null && locationsItem.getCustomerFeedBack() != null;
    }

    public boolean isUserCommentsPresent() {
        return isCustomerFeedbackPresent() && locationsItem.getCustomerFeedBack().getNumberOfComments() > 0;
    }

}

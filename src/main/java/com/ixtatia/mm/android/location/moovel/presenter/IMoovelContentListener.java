/*
 * View callbacks for showing loading, a trip list, an empty state or a trips link.
 */
package com.ixtatia.mm.android.location.moovel.presenter;

import com.ixtatia.mm.android.location.moovel.model.Trip;

import java.util.List;

public interface IMoovelContentListener {
    void showTrips(List<Trip> trips);
    void showEmptyState();
    void showLoading();
    void setTripsLink(String deepLink);
}

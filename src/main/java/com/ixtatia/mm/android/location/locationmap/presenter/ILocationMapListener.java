/*
 * The view contract a location-map presenter drives, with T being the item type passed to
 * showItem. It covers the route states (loading, info, error, no route, drawn points), the red
 * failure banner, the permission dialog, the search box, and the current-location and destination
 * pins. runOnMap hands work over to be run against the map. getTargetLocation is the only method
 * that returns a value.
 */
package com.ixtatia.mm.android.location.locationmap.presenter;

import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingResponse;
import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface ILocationMapListener<T> {
    void showRouteInfo();

    void showRouteError();

    void clearRoute();

    void showRouteLoading();

    void showRedFailureBanner();

    void hideRedFailureBanner();

    void showItem(T service);

    void showMapUnavailable();

    void showSearchBox();

    void setRedFailureBannerActive(boolean active);

    void showPermissionDialog();

    void hidePermissionDialog();

    void runOnMap(Runnable worker);

    void showCurrentLocation(LatLng currentLocation);

    void showDestination(LatLng destinationLocation);

    LatLng getTargetLocation();

    /**
     * LocationMapPresenter.updateLayout passes the user's and the car's positions here so that
     * both fit on the map.
     */
    void showRoute(LatLng currentLocation, LatLng destinationLocation);

    void showNoRoute();

    void hideRouteLoading();

    void showRoutePoints(List<LatLng> routeCoordinate);

    void hideSearchBox();

    void setLoadingVisible(boolean isVisible);

    void onRoutingResponse(EVRangeAssistRoutingResponse eVRangeAssistRoutingResponse);

    void showViewModel(LocationMapViewModel locationMapViewModel);

}

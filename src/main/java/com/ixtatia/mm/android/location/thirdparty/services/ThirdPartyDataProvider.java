/*
 * Loads EV charging markers for the map's visible area. fetchData reads the bounds from the
 * listener, returns early when the viewport is unchanged, clears earlier requests, and for a long
 * route stops without requesting anything. Otherwise it asks the repository for spots, delivers
 * results on the Android main thread with retries, and handleResponse turns each POI into a
 * ThirdPartyMarker stamped with the query bounds. The subscription field holds the latest request
 * and is shared by fetchData, handleResponse and clearSubscriptions.
 */
package com.ixtatia.mm.android.location.thirdparty.services;

import com.ixtatia.mm.android.location.evcharging.model.EvChargingItem;
import com.ixtatia.mm.android.location.marker.BaseDataProvider;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.marker.IDataProviderListener;
import com.ixtatia.mm.android.location.thirdparty.model.ThirdPartyPois;
import com.ixtatia.mm.android.location.thirdparty.model.ThirdPartyResponse;
import com.ixtatia.mm.android.location.util.MapUtils;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.RetryWithDelay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import org.pmw.tinylog.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ThirdPartyDataProvider extends BaseDataProvider<EvChargingItem> {

  /**
   * Latest request only; each fetch overwrites it after clearSubscriptions has removed the
   * previous one.
   */
  private Subscription subscription;
  private ThirdPartyRepository repository;

  public ThirdPartyDataProvider(
      ThirdPartyRepository repository, NetworkFailureToastHandler networkFailureToastHandler,
      IDataProviderListener listener) {
    super(networkFailureToastHandler, listener);
    this.repository = repository;
  }

  /**
   * A null list yields an empty marker list. Each POI is mutated to remember the corners it was
   * queried with before being wrapped, so the same objects carry those bounds afterward.
   */
  private List<BaseMarker> createMarkers(List<ThirdPartyPois> list, double topLeftLat, double topLeftLon,
      double bottomRightLat, double bottomRightLon) {
    List<BaseMarker> markers = new ArrayList<>();
    if (list != null) {
      for (ThirdPartyPois thirdPartyPois : list) {
        thirdPartyPois.setQueryTopLeftLat(topLeftLat);
        thirdPartyPois.setQueryTopLeftLon(topLeftLon);
        thirdPartyPois.setQueryBottomRightLat(bottomRightLat);
        thirdPartyPois.setQueryBottomRightLon(bottomRightLon);
        markers.add(new ThirdPartyMarker(thirdPartyPois));
      }
    }
    return markers;
  }

  /**
   * Markers are delivered first and onDataCleared follows; when there is no listener or no
   * EV_CHARGING object, nothing is delivered and the request's subscription is removed.
   */
  private void handleResponse(LatLng latLngTopLeft, LatLng latLngBottomRight, ThirdPartyResponse response) {
    if (listener != null && response.getEvChargingItems() != null) {
      listener.onMarkersLoaded(
          BaseMarker.Type.EVCHARGING,
          createMarkers(response.getEvChargingItems().getPois(), latLngTopLeft.latitude,
              latLngTopLeft.longitude, latLngBottomRight.latitude, latLngBottomRight.longitude));
      listener.onDataCleared(BaseMarker.Type.EVCHARGING);

    } else {
      removeSubscription(subscription);
    }
  }

  /**
   * Attached with doOnError ahead of retryWhen, so it runs for every failed attempt, not only the
   * last; the throwable itself is not used.
   */
  private void handleError(Throwable throwable) {

    if (listener != null) {
      listener.onMarkersLoadFailed(
          "Location_GenericErrorTitle",
          "Location_GenericErrorDetail",
          BaseMarker.Type.EVCHARGING);
    }
  }

  @Override
  public void fetchData() {

    if (listener != null && listener.getVisibleBounds() != null) {
      LatLngBounds latLngBounds = listener.getVisibleBounds();
      LatLng northeast = latLngBounds.northeast;
      LatLng southwest = latLngBounds.southwest;
      // An unchanged viewport skips the network request; a request in flight for it goes on.
      if (!hasViewportChanged(BaseMarker.Type.EVCHARGING, northeast, southwest)) {
        return;
      }
      clearSubscriptions();
      // For a long route the earlier requests are already cleared and no new request starts.
      if (MapUtils.isLongRoute(northeast, southwest)) {
        listener.onDataLoadingStarted(BaseMarker.Type.EVCHARGING);
        removeSubscription(subscription);
        return;
      }
      listener.onDataLoadingFinished(BaseMarker.Type.EVCHARGING);

      // Retry up to 10 times, 5 seconds apart
      RetryWithDelay retryWithDelay;
      retryWithDelay =
          new RetryWithDelay(
              10,
              5000);

      // Errors that outlast the retries reach Logger::error; observeOn makes both handlers run on
      // the main thread.
      subscription =
          repository
              .getSpots(
                  northeast.latitude,
                  northeast.longitude,
                  southwest.latitude,
                  southwest.longitude)
              .observeOn(AndroidSchedulers.mainThread())
              .doOnError(throwable -> handleError(throwable))
              .retryWhen(retryWithDelay::createRetryWhen)
              .subscribe(
                  thirdPartyResponse -> handleResponse(northeast, southwest, thirdPartyResponse), Logger::error);

      addSubscription(subscription);
    }
  }

  @Override
  public void clearSubscriptions() {
    // fetchData runs this before loading a changed viewport, so the listener is refreshed first.
    listener.onSubscriptionsCleared();
    removeSubscription(subscription);
    super.clearSubscriptions();
  }
}

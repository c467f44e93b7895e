/*
 * Fetches third-party spots and spot details. Both public methods first obtain a PoiRetrofitClient
 * from the factory asynchronously and flatMap it into the request, so nothing is sent until the
 * returned Observable is subscribed. The filters list is shared state sent with every spots
 * request; nothing in this class removes entries, so they build up over the repository's lifetime.
 */
package com.ixtatia.mm.android.location.thirdparty.services;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.location.thirdparty.model.PoiDetailsBodyQuery;
import com.ixtatia.mm.android.location.thirdparty.model.ThirdPartyResponse;
import com.ixtatia.mm.android.location.thirdparty.model.details.ThirdPartyDetailsItem;
import com.ixtatia.mm.android.poi.PoiRetrofitClient;
import com.ixtatia.mm.android.util.Strings;

import java.util.ArrayList;

import rx.Observable;

public class ThirdPartyRepository {

  private RetrofitClientFactory retrofitFactory;
  /**
   * Not used by getSpotsDetails, whose filtering comes only from the body query.
   */
  private ArrayList<String> filters = new ArrayList<>();

  public ThirdPartyRepository(RetrofitClientFactory retrofitFactory) {
    this.retrofitFactory = retrofitFactory;
  }

  private static Observable fetchSpotsDetails(double topLeftLat, double topLeftLon, double bottomRightLat,
      double bottomRightLon, PoiDetailsBodyQuery poiDetailsBodyQuery, PoiRetrofitClient retrofitClient) {

    return retrofitClient.getThirdPartySpotsDetails(topLeftLat, topLeftLon, bottomRightLat, bottomRightLon, poiDetailsBodyQuery);
  }

  private Observable fetchSpots(double topLeftLat, double topLeftLon, double bottomRightLat, double bottomRightLon, PoiRetrofitClient retrofitClient) {
    return retrofitClient.getThirdPartySpots(filters, topLeftLat, topLeftLon, bottomRightLat, bottomRightLon);
  }

  public Observable<ThirdPartyResponse> getSpots(
      double topLeftLat, double topLeftLon, double bottomRightLat, double bottomRightLon) {
    return retrofitFactory.getRetrofitClient(PoiRetrofitClient.class)
        .flatMap(
            retrofitClient ->
                fetchSpots(
                    topLeftLat,
                    topLeftLon,
                    bottomRightLat,
                    bottomRightLon,
                    retrofitClient));
  }

  public Observable<ThirdPartyDetailsItem> getSpotsDetails(double topLeftLat, double topLeftLon,
      double bottomRightLat, double bottomRightLon, PoiDetailsBodyQuery poiDetailsBodyQuery) {
    return retrofitFactory.getRetrofitClient(PoiRetrofitClient.class)
        .flatMap(retrofitClient ->
            fetchSpotsDetails(
                topLeftLat,
                topLeftLon,
                bottomRightLat,
                bottomRightLon,
                poiDetailsBodyQuery,
                retrofitClient));
  }

  /**
   * Null or empty input is ignored. A value is skipped if it or its upper-case form is present,
   * but stored as given: with ["EV"], adding "ev" is skipped; with ["ev"], adding "EV" is added,
   * giving ["ev", "EV"].
   */
  public void addFilter(String filter) {
    if (Strings.isNullOrEmpty(filter)) {
      return;
    }
    if (!this.filters.contains(filter) && !this.filters.contains(filter.toUpperCase())) {
      this.filters.add(filter);
    }
  }
}

/*
 * Loads, creates, updates and deletes the user's points of interest through a REST client that
 * RetrofitClientFactory hands out asynchronously. The list stream built by createObservable copies
 * each fetched list into AppPreferences: the first HOME entry, the first WORK entry and all
 * SAVED_LOCATION entries. Create, update and delete return Completables that end when the server
 * call does, and save writes the id assigned by the server back into the given object. The find
 * and filter helpers are plain lookups over a list and accept a null list.
 */
package com.ixtatia.mm.android.poi;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixtatia.mm.android.CacheableObservableRepository;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Completable;
import rx.Observable;
import rx.subjects.PublishSubject;

public class PoiRepository extends CacheableObservableRepository<List<PointOfInterest>> {
  private RetrofitClientFactory retrofitClientFactory;
  private AppPreferences appPreferences;

  public PoiRepository(RetrofitClientFactory retrofitClientFactory,
                       OmnitureAnalytics analytics,
                       AppPreferences appPreferences) {
    this.retrofitClientFactory = retrofitClientFactory;
    this.appPreferences = appPreferences;
  }

  /**
   * Sends a PUT on the POI's id with the whole object as body, so the id must already be set, for
   * example by an earlier save or fetch.
   */
  private static Observable updateRequest(PointOfInterest poi, PoiRetrofitClient client) {
    return client.updatePoi(poi.getId(), poi);
  }


  /**
   * Completes the subject only after the id from the response body is stored on poi, so a
   * subscriber to save sees the id already set; HTTP failures and body read errors both go to
   * onError.
   */
  private void savePoi(PointOfInterest poi, PublishSubject subject, PoiRetrofitClient client) {
    client.createPoi(poi, new ResponseCallback() {
      @Override
      public void success(Response response) {
        // The response body holds the id of the created POI
        String id = "";
        // If reading the body throws, the error is passed to the subject.
        try {
          // Reads exactly length() bytes from the body stream and decodes them as UTF-8, so the
          // whole body text becomes the id.
          id = ByteString.read(response.getBody().in(), (int) response.getBody().length()).utf8();
        } catch (IOException e) {
          subject.onError(e);
          return;
        }
        poi.setId(id);
        subject.onCompleted();
      }

      @Override
      public void failure(RetrofitError error) {
        subject.onError(error);
      }
    });
  }

  /**
   * Both tests must pass, so a HOME entry whose id equals poiId does not match.
   */
  private static boolean matchesSavedLocation(String poiId, PointOfInterest poi) {
    return PointOfInterest.Type.SAVED_LOCATION.equals(poi.getType())
        && poiId.equals(poi.getId());
  }

  private static Observable deleteRequest(PointOfInterest poi, PoiRetrofitClient client) {
    return client.deletePoi(poi.getId());
  }

  /**
   * Each part is written only when found: a list without a HOME entry leaves the stored home
   * unchanged, and an empty saved-location list does not overwrite the stored favourites.
   */
  private void dispatchChanges(List<PointOfInterest> pointsOfInterest) {
    PointOfInterest home = findHome(pointsOfInterest);
    if (home != null) {
      appPreferences.saveHomePoi(home);
    }

    PointOfInterest work = findWork(pointsOfInterest);
    if (work != null) {
      appPreferences.saveWorkPoi(work);
    }

    List<PointOfInterest> favPoi = filterSavedLocations(pointsOfInterest);
    if (favPoi != null && !favPoi.isEmpty()) {
      appPreferences.saveFavoritePois(favPoi);
    }
  }

  /**
   * Gets the client, then fetches the list; doOnNext stores home, work and favourites before each
   * list reaches subscribers.
   */
  @Override protected Observable<List<PointOfInterest>> createObservable() {
    return retrofitClientFactory.getRetrofitClient(PoiRetrofitClient.class)
        .flatMap(PoiRetrofitClient::getPois)
        .doOnNext(this::dispatchChanges);
  }

  private static boolean isSavedLocation(PointOfInterest pointOfInterest) {
    return PointOfInterest.Type.SAVED_LOCATION.equals(pointOfInterest.getType());
  }

  private static boolean isWork(PointOfInterest pointOfInterest) {
    return PointOfInterest.Type.WORK.equals(pointOfInterest.getType());
  }

  private static boolean isHome(PointOfInterest pointOfInterest) {
    return PointOfInterest.Type.HOME.equals(pointOfInterest.getType());
  }

  public PointOfInterest findHome(List<PointOfInterest> pointOfInterests) {
    if (pointOfInterests == null) {
      return null;
    }
    // With two HOME entries the earlier one in list order wins; no match gives null.
    return Stream.of(pointOfInterests).filter(PoiRepository::isHome).findFirst().orElse(null);
  }

  public PointOfInterest findSavedLocation(List<PointOfInterest> pointOfInterests, String id) {
    // A null or empty id returns null without scanning, so a POI with an empty id is never found
    // here.
    if (pointOfInterests == null || Strings.isNullOrEmpty(id)) {
      return null;
    }

    return Stream.of(pointOfInterests)
        .filter(poi -> matchesSavedLocation(id, poi))
        .findFirst()
        .orElse(null);
  }

  public Completable delete(final PointOfInterest poi) {
    if (poi == null) {
      // A null POI completes at once and sends no request.
      return Completable.complete();
    }

    // first() keeps only the first emitted item, and the Completable fails if getting the client
    // or the request fails.
    return Completable.fromObservable(retrofitClientFactory.getRetrofitClient(PoiRetrofitClient.class)
        .flatMap(client -> deleteRequest(poi, client))
        .first());
  }

  public PointOfInterest findWork(List<PointOfInterest> pointOfInterests) {
    if (pointOfInterests == null) {
      return null;
    }
    // With several WORK entries the earliest in list order is returned.
    return Stream.of(pointOfInterests).filter(PoiRepository::isWork).findFirst().orElse(null);
  }

  public Completable update(PointOfInterest poi) {
    if (poi == null) {
      return Completable.complete();
    }
    return Completable.fromObservable(retrofitClientFactory.getRetrofitClient(PoiRetrofitClient.class)
        .flatMap(client -> updateRequest(poi, client))
        .first());
  }

  /**
   * Always returns a new list, empty for null input, in input order; for example [HOME,
   * SAVED_LOCATION a, WORK, SAVED_LOCATION b] gives [a, b].
   */
  public List<PointOfInterest> filterSavedLocations(List<PointOfInterest> pointOfInterests) {
    if (pointOfInterests == null) {
      return new ArrayList<>();
    }

    return Stream.of(pointOfInterests).filter(PoiRepository::isSavedLocation).collect(Collectors.toList());
  }

  public Completable save(final PointOfInterest poi) {
    PublishSubject subject = PublishSubject.create();
    if (poi == null) {
      return Completable.complete();
    }
    // An error while getting the client goes to the same subject, so the returned Completable
    // fails whether the client or the request fails.
    retrofitClientFactory.getRetrofitClient(PoiRetrofitClient.class)
        .subscribe(client -> this.savePoi(poi, subject, client), subject::onError);
    return subject.toCompletable();
  }

  public Observable<List<PointOfInterest>> getPois() {
    return getObservable();
  }
}

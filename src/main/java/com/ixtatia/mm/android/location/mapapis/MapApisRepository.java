package com.ixtatia.mm.android.location.mapapis;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.location.RoutingException;
import com.ixtatia.mm.android.location.googleapis.BaseMapApisRepository;
import com.google.android.gms.maps.model.LatLng;

import rx.Observable;

/**
 * Travel times and routes of the Amap build, from the Amap directions web service. Durations are
 * in seconds; -1 stands for "no duration" (a missing point or no path).
 */
public class MapApisRepository extends BaseMapApisRepository<AmapDirection> {

    private AmapRetrofitClient client;

    public MapApisRepository(RetrofitClientFactory retrofitClient) {
        super(retrofitClient);
    }

    private synchronized AmapRetrofitClient getClient() {
        if (client == null) {
            client = AmapRetrofitClient.create();
        }
        return client;
    }

    /** Amap takes points as "longitude,latitude". */
    static String point(String lat, String lng) {
        return lng + "," + lat;
    }

    @Override
    public Observable<Integer> fetchDuration(String fromLat, String fromLng, String toLat, String toLng,
                                             @DistanceModus String travel) {
        Observable<AmapRetrofitClient.DirectionResponse> call = "walking".equals(travel)
                ? getClient().walking(point(fromLat, fromLng), point(toLat, toLng))
                : getClient().driving(point(fromLat, fromLng), point(toLat, toLng));
        return call.map(AmapResponses::firstDuration);
    }

    /** Driving time in seconds from one point to the other. */
    public Observable<Integer> getDriveDuration(String fromLat, String fromLng, String toLat, String toLng) {
        return fetchDuration(fromLat, fromLng, toLat, toLng, "driving").first();
    }

    /** Driving time in seconds from one point to the other (the car details' way to the car). */
    public Observable<Integer> getDrivingTime(String fromLat, String fromLng, String toLat, String toLng) {
        return getDriveDuration(fromLat, fromLng, toLat, toLng);
    }

    /**
     * The driving route between two points; RoutingException when the service finds none.
     */
    public Observable<AmapDirection> getDirection(LatLng from, LatLng to) {
        return getClient().driving(point(String.valueOf(from.latitude), String.valueOf(from.longitude)),
                point(String.valueOf(to.latitude), String.valueOf(to.longitude)))
                .flatMap(response -> {
                    AmapRetrofitClient.Path path = AmapResponses.firstPath(response);
                    if (path == null) {
                        return Observable.error(new RoutingException(
                                response == null ? "no response" : "no route: " + response.info));
                    }
                    return Observable.just(AmapResponses.toDirection(path));
                });
    }
}

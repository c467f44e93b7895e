package com.ixtatia.mm.android.location.mapapis;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.location.RoutingException;
import com.ixtatia.mm.android.location.googleapis.BaseMapApisRepository;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.model.LatLng;
import com.jakewharton.retrofit.Ok3Client;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit.RestAdapter;
import retrofit.converter.JacksonConverter;
import rx.Observable;

/**
 * Travel times and routes of the Amap build, from the Amap directions web service. Durations are
 * in seconds; -1 stands for "no duration" (a missing point or no path).
 */
public class MapApisRepository extends BaseMapApisRepository<AmapDirection> {

    /** The directions service; the system property "oscar.mapapis.url" points it elsewhere. */
    static final String DEFAULT_ENDPOINT = "https://restapi.amap.com";

    private AmapRetrofitClient client;

    public MapApisRepository(RetrofitClientFactory retrofitClient) {
        super(retrofitClient);
    }

    private synchronized AmapRetrofitClient getClient() {
        if (client == null) {
            client = createClient();
        }
        return client;
    }

    /** A client of the Amap web service at DEFAULT_ENDPOINT or the "oscar.mapapis.url" setting. */
    static AmapRetrofitClient createClient() {
        ObjectMapper objectMapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty("oscar.mapapis.url", DEFAULT_ENDPOINT))
                .setConverter(new JacksonConverter(objectMapper))
                .setClient(new Ok3Client(new OkHttpClient()))
                .build()
                .create(AmapRetrofitClient.class);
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
        return call.map(MapApisRepository::firstDuration);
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
                    AmapRetrofitClient.Path path = firstPath(response);
                    if (path == null) {
                        return Observable.error(new RoutingException(
                                response == null ? "no response" : "no route: " + response.info));
                    }
                    return Observable.just(new AmapDirection(routePoints(path),
                            parseInt(path.distance), parseInt(path.duration)));
                });
    }

    static AmapRetrofitClient.Path firstPath(AmapRetrofitClient.DirectionResponse response) {
        if (response == null || !"1".equals(response.status) || response.route == null
                || response.route.paths == null || response.route.paths.isEmpty()) {
            return null;
        }
        return response.route.paths.get(0);
    }

    static Integer firstDuration(AmapRetrofitClient.DirectionResponse response) {
        AmapRetrofitClient.Path path = firstPath(response);
        return path == null ? -1 : parseInt(path.duration);
    }

    /** The steps' polylines joined, "lng,lat;lng,lat" each. */
    static List<LatLng> routePoints(AmapRetrofitClient.Path path) {
        List<LatLng> points = new ArrayList<>();
        if (path.steps == null) {
            return points;
        }
        for (AmapRetrofitClient.Step step : path.steps) {
            if (step == null || step.polyline == null || step.polyline.isEmpty()) {
                continue;
            }
            for (String pair : step.polyline.split(";")) {
                String[] lngLat = pair.split(",");
                if (lngLat.length == 2) {
                    points.add(new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])));
                }
            }
        }
        return points;
    }

    private static int parseInt(String value) {
        try {
            return value == null ? -1 : (int) Math.round(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}

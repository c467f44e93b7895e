package com.ixtatia.mm.android.location.mapapis;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixtatia.mm.android.util.BackendHost;
import com.jakewharton.retrofit.Ok3Client;

import java.util.List;

import okhttp3.OkHttpClient;
import retrofit.RestAdapter;
import retrofit.converter.JacksonConverter;
import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

/**
 * The Amap web service calls the map screens use: driving and walking directions, reverse
 * geocoding and place search. Points go out as "longitude,latitude"; status "1" means success.
 */
public interface AmapRetrofitClient {

    /** The Amap web service; the BackendHost setting points it at another host. */
    String ENDPOINT = "https://restapi.amap.com";

    /** A client of the Amap web service (ENDPOINT, moved by the BackendHost setting). */
    static AmapRetrofitClient create() {
        return create(BackendHost.resolve(ENDPOINT));
    }

    /** A client of the service at the endpoint (unknown answer fields are ignored). */
    static AmapRetrofitClient create(String endpoint) {
        ObjectMapper objectMapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setConverter(new JacksonConverter(objectMapper))
                .setClient(new Ok3Client(new OkHttpClient()))
                .build()
                .create(AmapRetrofitClient.class);
    }

    @GET("/v3/direction/driving")
    Observable<DirectionResponse> driving(@Query("origin") String origin,
                                          @Query("destination") String destination);

    @GET("/v3/direction/walking")
    Observable<DirectionResponse> walking(@Query("origin") String origin,
                                          @Query("destination") String destination);

    /** The address at a point ("longitude,latitude"). */
    @GET("/v3/geocode/regeo")
    Observable<JsonNode> reverseGeocode(@Query("location") String location);

    /**
     * Places matching the keywords; with a polygon ("lng,lat|lng,lat", two corners) only those
     * inside it.
     */
    @GET("/v3/place/text")
    Observable<JsonNode> searchPlaces(@Query("keywords") String keywords,
                                      @Query("polygon") String polygon,
                                      @Query("offset") int offset);

    @JsonIgnoreProperties(ignoreUnknown = true)
    class DirectionResponse {
        @JsonProperty("status") public String status;
        @JsonProperty("info") public String info;
        @JsonProperty("route") public Route route;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Route {
        @JsonProperty("paths") public List<Path> paths;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Path {
        /** metres */
        @JsonProperty("distance") public String distance;
        /** seconds */
        @JsonProperty("duration") public String duration;
        @JsonProperty("steps") public List<Step> steps;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Step {
        /** "lng,lat;lng,lat;..." */
        @JsonProperty("polyline") public String polyline;
    }
}

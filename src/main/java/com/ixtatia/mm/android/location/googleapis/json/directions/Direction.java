package com.ixtatia.mm.android.location.googleapis.json.directions;

import android.support.annotation.StringDef;

import com.ixtatia.mm.android.location.googleapis.json.distancematrix.Duration;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import lombok.Data;

/**
 * Directions response. Unknown JSON fields are ignored, and Lombok generates accessors, equals and
 * hashCode.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
    public class Direction {
    @JsonProperty("status")
    private String status;

    /**
     * Duration of the first leg of the first route. Null when the status is not "OK" or the route,
     * legs or duration are absent.
     */
    public Duration getFirstDuration() {
        Routes route = getFirstRoute();
        if(route != null && route.getLegs() != null && ! route.getLegs().isEmpty()) {
            // get legs from first routes
            if(route.getLegs().get(0).getDuration() != null) {
                return route.getLegs().get(0).getDuration();
            }
        }
        return null;
    }

    public Routes getFirstRoute() {
        // Routes are read only for status "OK"; every other status yields null.
        if(isSuccess()) {
            if (routes != null && routes.get(0) != null) {
                return routes.get(0);
            }
        }
        return null;
    }

    public Direction() {
    }

    public Direction(String status, List<Routes> routes) {
        this.status = status;
        this.routes = routes;
    }

    @JsonProperty("routes")
    private List<Routes> routes;

    public boolean isRequestDenied() {
        return REQUEST_DENIED.equals(status);
    }


    public boolean isSuccess() {
        return STATUS_SUCCESS.equals(status);
    }

    public boolean isZeroResults() { return ZERO_RESULTS.equals(status); }

    /**
     * Compile-time set of allowed status strings, matched by exact, case-sensitive equality.
     */
    @StringDef({INVALID_REQUEST, STATUS_SUCCESS, UNKNOWN_ERROR, ZERO_RESULTS, OVER_QUERY_LIMIT, REQUEST_DENIED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DirectionStatus {
    }

    /**
     * Checks call equals on the constant, so a null status makes every check false.
     */
    private static final String STATUS_SUCCESS = "OK"; // indicates the response contains a valid result
    private static final String INVALID_REQUEST = "INVALID_REQUEST"; // indicates that the provided request was invalid.
    private static final String OVER_QUERY_LIMIT = "OVER_QUERY_LIMIT"; // indicates the service has received too many requests from your application within the allowed time period.
    private static final String REQUEST_DENIED = "REQUEST_DENIED"; // indicates that the service denied use of the Directions service by your application.
    private static final String UNKNOWN_ERROR = "UNKNOWN_ERROR"; // indicates a directions request could not be processed due to a server error.
    private static final String ZERO_RESULTS = "ZERO_RESULTS"; // indicates that no route could be found between the origin and destination.
}

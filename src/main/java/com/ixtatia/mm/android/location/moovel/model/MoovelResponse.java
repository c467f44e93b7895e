package com.ixtatia.mm.android.location.moovel.model;

import com.ixtatia.mm.android.util.Strings;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * moovel response pojo
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
@AllArgsConstructor
public class MoovelResponse implements Serializable {

    @JsonProperty("trips")
    private List<Trip> trips;

    /**
     * Convenience method that digs up the deep link response of the very first trip returned by the
     * moovel API
     *
     * @return android deep link, or null, if no such link starting with "moovel://" was returned by the API
     */
    public String getDeepLink() {
        if (trips == null || trips.isEmpty()) {
            return null;
        }

        // Only the first trip is examined; later trips are ignored even if they carry a usable
        // link.
        final Trip firstTrip = trips.get(0);
        if (firstTrip == null || firstTrip.getDeeplinks() == null
                || Strings.isNullOrEmpty(firstTrip.getDeeplinks().getAndroid())
                || !firstTrip.getDeeplinks().getAndroid().startsWith("moovel://")) {
            return null;
        }

        return firstTrip.getDeeplinks().getAndroid();
    }

    public boolean hasTrips() {
        return trips != null && !trips.isEmpty();
    }
}

/*
 * Deserialized trip holding endpoints, steps, price, deep links and raw timestamp strings, plus
 * helpers that turn the timestamps into display text. The minute-based helpers all go through
 * timesAvailable and getDateFromString, returning an empty string or 0 when either time is missing
 * or fails to parse, and logging parse failures. isDepartureTimeInThePast parses with Joda instead
 * and treats any doubt as past.
 */
package com.ixtatia.mm.android.location.moovel.model;

import com.ixtatia.mm.android.util.Strings;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.pmw.tinylog.Logger;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * moovel trip pojo
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
@AllArgsConstructor
public class Trip implements Serializable {

    private static final long MINUTES_IN_HOUR = 60L;
    /**
     * Used with long division, so every minute value derived from milliseconds is truncated toward
     * zero.
     */
    private static final long MILLIS_IN_MINUTE = 1000L * 60L;

    @JsonProperty("origin")
    private Location origin;

    @JsonProperty("destination")
    private Location destination;

    @JsonProperty("departureTime")
    private String departureTime;

    @JsonProperty("arrivalTime")
    private String arrivalTime;

    @JsonProperty("distance")
    private Integer distance;

    @JsonProperty("steps")
    private List<Step> steps;

    @JsonProperty("price")
    private Price price;

    @JsonProperty("deeplinks")
    private Deeplinks deeplinks;

    @JsonProperty("dataProvider")
    private String dataProvider;

    public String getDepartureTimeInMinutes() {
        String result = "";

        // Both timestamps must be present even though only the departure is used, so a trip
        // without an arrival time yields an empty string.
        if (!timesAvailable()) {
            return result;
        }

        try {
            Date departureDate = getDateFromString(departureTime);
            Date now = DateTime.now().toDate();

            // A departure 90 seconds ahead gives "1" and one 90 seconds ago gives "-1", since the
            // division truncates toward zero.
            result = Long.valueOf((departureDate.getTime() - now.getTime()) / MILLIS_IN_MINUTE)
                    .toString();
        } catch (ParseException e) {
            Logger.warn("exception while parsing moovel departureTime", e);
        }

        return result;
    }

    public String getStartEndTimes() {
        String result = "";

        if (!timesAvailable()) {
            return result;
        }

        try {
            Date arrivalDate = getDateFromString(arrivalTime);
            Date departureDate = getDateFromString(departureTime);

            // Formatting uses the default time zone, so a departure parsed as 08:15 UTC shows as
            // 09:15 on a device at UTC+1.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            result = simpleDateFormat.format(departureDate) + " - " + simpleDateFormat
                    .format(arrivalDate);
        } catch (ParseException e) {
            Logger.warn("exception while parsing moovel timestamp", e);
        }

        return result;
    }

    public String duration() {
        String result = "";

        long durationMinutes = durationInMinutes();
        if (durationMinutes > 0) {
            // The test is strictly greater, so exactly 60 minutes stays "60 min", while 135
            // minutes gives "2 h 15 min"; zero or negative durations leave the string empty.
            if (durationMinutes > MINUTES_IN_HOUR) {
                long hours = durationMinutes / MINUTES_IN_HOUR;
                long minutes = durationMinutes % MINUTES_IN_HOUR;
                result = hours + " h " + minutes + " min";
            } else {
                result = durationMinutes + " min";
            }
        }

        return result;
    }

    private long durationInMinutes() {
        if (!timesAvailable()) {
            return 0L;
        }

        try {
            Date arrivalDate = getDateFromString(arrivalTime);
            Date departureDate = getDateFromString(departureTime);

            long difference = arrivalDate.getTime() - departureDate.getTime();

            // Arrival before departure gives a negative count, which duration() shows as empty.
            return difference / MILLIS_IN_MINUTE;
        } catch (ParseException e) {
            Logger.warn("exception while parsing moovel timestamp", e);
        }

        return 0L;
    }

    private boolean timesAvailable() {
        return !Strings.isNullOrEmpty(arrivalTime) && !Strings.isNullOrEmpty(departureTime);
    }

    private Date getDateFromString(String timestampString) throws ParseException {
        // a trailing 'Z' is turned into an offset that the 'Z' pattern letter can parse
        String normalisedTimestamp = timestampString.replaceAll("Z$", "+0000");
        // The pattern has no fractional-second field; input that does not match throws
        // ParseException, which the callers log and replace with empty text or 0. A new formatter
        // is built on each call, so no parser state is shared between calls.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        return simpleDateFormat.parse(normalisedTimestamp);
    }

    /**
     * Checks whether the trip departure time lies more than a minute in the past.
     *
     * @return true if the departure time is in the past or cannot be checked, false otherwise.
     */
    public boolean isDepartureTimeInThePast() {
        if (Strings.isNullOrEmpty(departureTime)) {
            Logger.error("Departure time cannot be null");
            return true;
        }

        DateTime tripDepartureTime = null;
        try {
            // Joda's ISO parser also accepts fractional seconds, so this check can succeed on
            // strings that getDateFromString rejects.
            tripDepartureTime = DateTime.parse(departureTime);
        } catch (IllegalArgumentException e) {
            Logger.warn("exception while parsing moovel departureTime", e);
        }
        DateTime now = DateTime.now();
        DateTime aMinuteAgo = now.minusMinutes(1);

        if (tripDepartureTime != null) {
            // Comparing against one minute ago gives a minute of grace: a departure 30 seconds ago
            // gives a diff of 30000 and is not past, while one 90 seconds ago gives -30000 and is.
            long diff = tripDepartureTime.getMillis() - aMinuteAgo.getMillis();
            return diff < 0L; // The departureTime is in the past.
        } else {
            Logger.error(
                    "Departure time information is not parsable. Please check the UTC time format from Moovel");
        }

        return true; // Can't validate the departureTime, so we consider it is in the past.
    }

    public boolean isGoogle() {
        // contentEquals is exact and case-sensitive, so "Google" does not match.
        return hasDataProvider() && dataProvider.contentEquals("google");
    }

    public boolean hasDataProvider() {
        return !Strings.isNullOrEmpty(dataProvider);
    }

    public boolean hasSteps() {
        return steps != null && !steps.isEmpty();
    }
}

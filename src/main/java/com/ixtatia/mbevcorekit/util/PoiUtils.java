/*
 * Derives a status with a display color from the availability of the EVSEs in a location or
 * station. The three status methods share one rule: the first EVSE whose status parses to
 * AVAILABLE returns AVAILABLE at once. Otherwise each EVSE is counted, and any result other than
 * UNKNOWN needs every EVSE to fall in the same group. The methods differ only in which EVSEs they
 * scan, and each turns status text into constants through parseAvailability.
 */
package com.ixtatia.mbevcorekit.util;

import android.graphics.Color;

import com.ixtatia.mbevcorekit.model.Availability;
import com.ixtatia.mbevcorekit.model.EVSEsItem;
import com.ixtatia.mbevcorekit.model.LocationsItem;
import com.ixtatia.mbevcorekit.model.StationsItem;

import java.util.List;

public class PoiUtils {

    /**
     * Throws so this holder of static helpers cannot be instantiated, even through reflection.
     */
    private PoiUtils(){
        throw new RuntimeException("Cannot be Initialized");
    }
    /**
     * Scans only the first station of the location and ignores the EVSEs of later stations.
     * getMarkerStatusForMultipleStations can therefore give a different answer for the same
     * location.
     */
    public static Status getMarkerStatusFromLocationItem(LocationsItem locationsItem) {
        Status status = Status.UNKNOWN;
        // A null location, a null station list or an empty list returns UNKNOWN without scanning.
        if (locationsItem != null && locationsItem.getStations() != null && !locationsItem.getStations().isEmpty()) {
            int staticStatesCount = 0, unavailableStatesCount = 0, disableAvailabilityCount = 0, totalEvseCount = 0;
            List<StationsItem> stationsItemList = locationsItem.getStations();
            StationsItem stationsItem = stationsItemList.get(0);
            for (EVSEsItem evse : stationsItem.getEVSEs()) {
                // Every EVSE adds to the total, including one with no availability or an empty
                // status. Such an EVSE matches no group, so the method falls back to UNKNOWN.
                totalEvseCount++;
                Availability availability = evse.getAvailability();
                if (availability != null && !StringsUtil.isNullOrEmpty(availability.getStatus())) {
                    // Matching is case-sensitive; a string that is not a constant name is read as
                    // UNKNOWN.
                    Availability.AvailabilityEnum enumStatus= parseAvailability(availability.getStatus());
                        switch (enumStatus) {
                            case AVAILABLE:
                                // One available EVSE is enough, and the remaining EVSEs are not
                                // read.
                                return Status.AVAILABLE;
                            case STATIC:
                            case UNKNOWN:
                                staticStatesCount++;
                                break;
                            case REMOVED:
                            case INVALID:
                            case RESERVED:
                            case BLOCKED:
                            case PLANNED:
                            case UNMAPPED:
                            case CHARGING:
                                unavailableStatesCount++;
                                break;
                            case OFFLINE:
                            case OUTOFORDER:
                                disableAvailabilityCount++;
                                break;
                        }
                }
            }

            // The checks run in this order. With zero EVSEs the first check holds (0 == 0), so an
            // empty station gives UNKNOWN. Example: 2 CHARGING and 1 OFFLINE give total 3,
            // unavailable 2 and disabled 1; no check holds, so the method falls through to
            // UNKNOWN.
            if (totalEvseCount == staticStatesCount) {
                return Status.UNKNOWN;
            }

            if (totalEvseCount == unavailableStatesCount) {
                return Status.UNAVAILABLE;
            }

            if (totalEvseCount == disableAvailabilityCount) {
                return Status.DISABLE;
            }
        }
        return status;
    }

    /**
     * Pools the EVSEs of every station into one set of counts, so one AVAILABLE EVSE in any
     * station wins and each all-same-group check spans all stations. Example: station A all
     * OFFLINE and station B all CHARGING give UNKNOWN, not DISABLE or UNAVAILABLE.
     */
    public static Status getMarkerStatusForMultipleStations(LocationsItem locationsItem) {
        Status status = Status.UNKNOWN;
        if (locationsItem != null && locationsItem.getStations() != null && !locationsItem.getStations().isEmpty()) {
            int staticStatesCount = 0, unavailableStatesCount = 0, disableAvailabilityCount = 0, totalEvseCount = 0;
            Availability.AvailabilityEnum enumStatus;
            for (StationsItem stationsItem : locationsItem.getStations()) {
                for (EVSEsItem evse : stationsItem.getEVSEs()) {
                    totalEvseCount++;
                    Availability availability = evse.getAvailability();
                    if (availability != null && !StringsUtil.isNullOrEmpty(availability.getStatus())) {
                        enumStatus= parseAvailability(availability.getStatus());
                        switch (enumStatus) {
                            case AVAILABLE:
                                return Status.AVAILABLE;
                            case STATIC:
                            case UNKNOWN:
                                staticStatesCount++;
                                break;
                            case REMOVED:
                            case INVALID:
                            case RESERVED:
                            case BLOCKED:
                            case PLANNED:
                            case UNMAPPED:
                            case CHARGING:
                                unavailableStatesCount++;
                                break;
                            case OFFLINE:
                            case OUTOFORDER:
                                disableAvailabilityCount++;
                                break;
                        }
                    }
                }
            }

            // Same checks in the same order as for a single station, applied to the pooled totals.
            if (totalEvseCount == staticStatesCount) {
                return Status.UNKNOWN;
            }

            if (totalEvseCount == unavailableStatesCount) {
                return Status.UNAVAILABLE;
            }

            if (totalEvseCount == disableAvailabilityCount) {
                return Status.DISABLE;
            }
        }
        return status;
    }

    /**
     * Applies the same rule to one station. A null station returns UNKNOWN, and a station with no
     * EVSEs also returns UNKNOWN through the first count check.
     */
    public static Status getMarkerStatusFromStationItem(StationsItem stationsItem) {
        Status status = Status.UNKNOWN;
        if (stationsItem == null) {
            return status;
        }
        int staticStatesCount = 0, unavailableStatesCount = 0, disableAvailabilityCount = 0, totalEvseCount = 0;
        Availability.AvailabilityEnum enumStatus;
        for (EVSEsItem evse : stationsItem.getEVSEs()) {
            totalEvseCount++;
            Availability availability = evse.getAvailability();
            if (availability!= null && !StringsUtil.isNullOrEmpty(availability.getStatus())) {
                enumStatus= parseAvailability(availability.getStatus());
                // A constant not listed in this switch adds to the total only, like an EVSE
                // without a status.
                switch (enumStatus) {
                    case AVAILABLE:
                        return Status.AVAILABLE;
                    case STATIC:
                    case UNKNOWN:
                        staticStatesCount++;
                        break;
                    case REMOVED:
                    case INVALID:
                    case RESERVED:
                    case BLOCKED:
                    case PLANNED:
                    case UNMAPPED:
                    case CHARGING:
                        unavailableStatesCount++;
                        break;
                    case OFFLINE:
                    case OUTOFORDER:
                        disableAvailabilityCount++;
                        break;
                }
            }
        }

        if (totalEvseCount == staticStatesCount) {
            return Status.UNKNOWN;
        }

        if (totalEvseCount == unavailableStatesCount) {
            return Status.UNAVAILABLE;
        }

        if (totalEvseCount == disableAvailabilityCount) {
            return Status.DISABLE;
        }
        return status;
    }

    /** The status's AvailabilityEnum constant (exact name), or UNKNOWN for any other text. */
    public static Availability.AvailabilityEnum parseAvailability(String status) {
        // Callers check for null first, because valueOf throws NullPointerException for a null
        // name and this catch does not handle it.
        try {
            return Availability.AvailabilityEnum.valueOf(status);
        } catch (IllegalArgumentException e) {
            return Availability.AvailabilityEnum.UNKNOWN;
        }
    }

    public enum Type {
        ENTRYEXIT, ENTRY, EXIT, POI, UNMAPPED, UNKNOWN
    }

    public enum Status {
        /**
         * Each constant carries a color int parsed from its hex string when the enum loads.
         * UNAVAILABLE and DISABLE hold the same value, so they look alike wherever getColor is
         * used.
         */
        AVAILABLE(Color.parseColor("#3E9F85")),
        UNAVAILABLE(Color.parseColor("#ff0000")),
        UNKNOWN(Color.parseColor("#9A9B9F")),
        DISABLE(Color.parseColor("#ff0000"));

        private final int color;

        Status(int color) {
            this.color = color;
        }

        public int getColor() {
            return color;
        }
    }
}

/*
 * Summarises a group of connectors that a caller merges into one entry. It keeps counters for
 * available, occupied and total, the largest maximum power seen, and the best availability by enum
 * priority. The constructor seeds the values from the first connector. setAvailability and
 * setMaxPower then merge later ones, each changing its value only when the new one ranks higher.
 * It is not Jackson-bound.
 */
package com.ixtatia.mbevcorekit.model;

import com.ixtatia.mbevcorekit.util.PoiUtils;
import com.ixtatia.mbevcorekit.util.StringsUtil;

import java.io.Serializable;

public class EmspConnectorDetail implements Serializable {

    private String connectorFormant;

    private String connectorType;

    /**
     * Counters start at 0 and only grow by one per increase call. Nothing here keeps available
     * plus occupied at or below total.
     */
    private int availableCount;
    private int occupiedCount;
    private int totalCount;

    private Double maxPower;

    private boolean matchesVehicleSocket;

    /**
     * Changed only through setIsInvalid; it is not derived from availability.
     */
    private boolean isInvalid;

    private Availability availability;
    /**
     * Always set by the constructor, so setAvailability can compare priorities without a null
     * check on this field.
     */
    private Availability.AvailabilityEnum availabilityEnum;

    private String emspEvsId;
    private String cpoEvsId;

    /**
     * availability may be null. In that case getAvailability returns null even though the enum
     * reads AVAILABLE.
     */
    public EmspConnectorDetail(String connectorFormant, String connectorType, String cpoEvsId, String emspEvsId, Double maxPower, Availability availability, boolean matchesVehicleSocket) {
        this.connectorFormant = connectorFormant;
        this.connectorType = connectorType;
        this.cpoEvsId = cpoEvsId;
        this.emspEvsId = emspEvsId;
        this.maxPower = maxPower;
        this.matchesVehicleSocket = matchesVehicleSocket;
        this.availability = availability;
        if (availability != null && !StringsUtil.isNullOrEmpty(availability.getStatus())) {
            // Matching is case-sensitive; a status that is not a constant name is read as
            // UNKNOWN. getStatus is never empty, so this branch covers every non-null
            // availability.
            availabilityEnum = PoiUtils.parseAvailability(availability.getStatus());
        } else {
            availabilityEnum = Availability.AvailabilityEnum.AVAILABLE; // there is no Availability info provided so considered as available
        }
    }

    public Availability getAvailability() {
        return availability;
    }

    public Availability.AvailabilityEnum getAvailabilityEnum() {
        return availabilityEnum;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public String getConnectorFormant() {
        return connectorFormant;
    }

    public String getConnectorType() {
        return connectorType;
    }

    public Double getMaxPower() {
        return maxPower;
    }

    public int getOccupiedCount() {
        return occupiedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public boolean isMatchesVehicleSocket() {
        return matchesVehicleSocket;
    }

    /**
     * Counters have no upper bound check; callers decide when each one applies.
     */
    public void increaseAvailableCountByOne() {
        availableCount = availableCount + 1;
    }

    public void increaseOccupiedCountByOne() {
        occupiedCount = occupiedCount + 1;
    }

    public void increaseTotalCountByOne() {
        totalCount = totalCount + 1;
    }

    /**
     * A null availability is ignored. Otherwise the stored Availability object is always replaced,
     * but the enum only rises. For example, CHARGING (80) followed by AVAILABLE (100) becomes
     * AVAILABLE. A later OFFLINE (5) leaves the enum at AVAILABLE, while getAvailability now
     * returns the OFFLINE object.
     */
    public void setAvailability(Availability availability) {
        if(availability != null && !StringsUtil.isNullOrEmpty(availability.getStatus())){
            this.availability = availability;
            if(availabilityEnum.getPriority() < PoiUtils.parseAvailability(availability.getStatus()).getPriority())
                this.availabilityEnum = PoiUtils.parseAvailability(availability.getStatus());
        }

    }

    public void setIsInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    public void setMatchesVehicleSocket(boolean matchesVehicleSocket) {
        this.matchesVehicleSocket = matchesVehicleSocket;
    }

    /**
     * Keeps the larger value. With 22.0 stored, passing 50.0 stores 50.0, while passing 11.0 keeps
     * 22.0. Both values are unboxed for the comparison, so neither may be null.
     */
    public void setMaxPower(Double maxPower) {
        if (this.maxPower < maxPower) {
            this.maxPower = maxPower;
        }
    }

}

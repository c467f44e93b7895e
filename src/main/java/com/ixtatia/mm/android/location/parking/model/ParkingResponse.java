/*
 * Maps an off-street parking JSON reply: the "items" array becomes OffstreetSpot objects, "errors"
 * becomes ParkingErrorObject entries, and "moreItems" flags whether more items exist.
 */
package com.ixtatia.mm.android.location.parking.model;

import com.ixtatia.mbparkingkit.offstreet.model.OffstreetSpot;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@NoArgsConstructor @AllArgsConstructor
@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParkingResponse implements Serializable {
    @Getter
    @Setter
    @JsonProperty("moreItems")
    private Boolean moreItems;
    /**
     * Being transient, the spot list is left out of Java serialization and, under Lombok, out of
     * equals and hashCode.
     */
    @Getter
    @Setter
    @JsonProperty("items")
    private transient List<OffstreetSpot> offstreetSpots;
    @Getter
    @Setter
    @JsonProperty("errors")
    private List<ParkingErrorObject> parkingErrorObjects;
}

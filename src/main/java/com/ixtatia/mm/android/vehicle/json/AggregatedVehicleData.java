/*
 * Jackson-bound holder for the vehicle's most recent trip; unknown JSON keys are skipped.
 */
package com.ixtatia.mm.android.vehicle.json;

import com.ixtatia.mm.android.status.LastJourney;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AggregatedVehicleData {
    /**
     * The field name differs from the JSON key, so this annotation maps lastJourney onto it.
     */
    @JsonProperty("lastJourney")
    private LastJourney latestTrip;
}

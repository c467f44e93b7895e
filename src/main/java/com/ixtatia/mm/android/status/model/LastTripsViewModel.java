/*
 * Bundles three trip records for display: from start, from reset and last ignition.
 */
package com.ixtatia.mm.android.status.model;

import lombok.Data;

@Data
public class LastTripsViewModel {
    private LastTrip tripFromStart;
    private LastTrip tripFromReset;
    private LastTrip tripLastIgnition;
}

/*
 * Enumerates combined auxiliary heating states; the three predicates group them into post-run,
 * active heating-or-venting and transitioning sets, leaving DEACTIVATED and PREPARING in none.
 */
package com.ixtatia.mm.android.status.statusitems;

public enum CombinedAuxHeatStatus {
        HEATING(),
        VENTING(),
        DEACTIVATED(),
        ACTIVATING(),
        DEACTIVATING(),
        EXTENDING(),
        PREPARING(),
        POST_RUN_VENTING(), // Post Run Ventilation Active
        POST_RUN_HEATING(); // Post Run Heating Active

    public boolean isPostRun() {
        return equals(POST_RUN_HEATING) || equals(POST_RUN_VENTING);
    }

    public boolean isHeatingOrVenting() {
        return equals(HEATING) || equals(VENTING);
    }

    public boolean isTransitioning() {
        return equals(ACTIVATING) || equals(EXTENDING) || equals(DEACTIVATING);
    }
}

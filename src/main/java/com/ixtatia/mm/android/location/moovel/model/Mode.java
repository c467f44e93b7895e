package com.ixtatia.mm.android.location.moovel.model;

/**
 * map of valid moovel modes
 */
public enum Mode {

    /**
     * Step.isCarSharingMode tests only for CAR_SHARING among these modes.
     */
    UNKNOWN,

    CAR_SHARING,

    TAXI,

    TRANSIT,

    WALK

    ;
}

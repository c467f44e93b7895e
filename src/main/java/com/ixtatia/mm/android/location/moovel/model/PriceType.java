package com.ixtatia.mm.android.location.moovel.model;

/**
 * moovel price type pojo
 */
public enum PriceType {

    UNKNOWN,

    FIXED,

    /**
     * Only APPROXIMATE changes output, adding the "ca. " prefix in Price.toString.
     */
    APPROXIMATE

    ;
}

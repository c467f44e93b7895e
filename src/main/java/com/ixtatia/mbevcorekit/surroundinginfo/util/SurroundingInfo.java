/*
 * Amenity categories; the constant names are the exact strings that lookups accept.
 */
package com.ixtatia.mbevcorekit.surroundinginfo.util;

public enum SurroundingInfo {
    PARK,
    SUPERMARKET,
    RESTAURANT,
    TOILET,
    CINEMA,
    MALL,
    CONVENIENCE_STORE,
    CAFE,
}

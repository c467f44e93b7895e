/*
 * Lists the two markets, US and DE, as enum constants.
 */
package com.ixtatia.mbevcorekit.util;

public enum Market {
    US,DE
}

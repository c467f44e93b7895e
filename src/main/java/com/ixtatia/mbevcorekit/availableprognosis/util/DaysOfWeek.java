/*
 * The seven days, Sunday first; this order is the presenter's stored order.
 */
package com.ixtatia.mbevcorekit.availableprognosis.util;

public enum DaysOfWeek {
    SUN,
    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT
}

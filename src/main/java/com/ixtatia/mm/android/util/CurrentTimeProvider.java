/*
 * Supplies the current moment as a Joda DateTime in the default time zone.
 */
package com.ixtatia.mm.android.util;

import org.joda.time.DateTime;

public class CurrentTimeProvider implements TimeProvider {
    public DateTime getCurrentTime() {
        return new DateTime();
    }
}

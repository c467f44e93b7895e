package com.ixtatia.mm.android.util;

import org.joda.time.DateTime;

/**
 * The source of the current time; {@link CurrentTimeProvider} is the app's one.
 */
public interface TimeProvider {

    DateTime getCurrentTime();
}

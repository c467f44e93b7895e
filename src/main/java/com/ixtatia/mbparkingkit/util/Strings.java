package com.ixtatia.mbparkingkit.util;

import android.support.annotation.Nullable;

public class Strings {
    /**
     * Checks if is null or empty.
     *
     * @param string
     *            the string
     * @return true, if is null or empty
     */
    public static boolean isNullOrEmpty(@Nullable final String string) {
        // Null and "" both count as empty; a whitespace-only string does not.
        return string == null || string.isEmpty();
    }
}

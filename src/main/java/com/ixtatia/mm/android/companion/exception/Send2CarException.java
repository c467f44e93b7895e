/*
 * A checked exception that carries the reason a send-to-car attempt failed. The no-argument super
 * constructor is used, so getMessage() returns null.
 */
package com.ixtatia.mm.android.companion.exception;

import android.support.annotation.NonNull;

public class Send2CarException extends Exception {

    @NonNull
    private final Send2CarFailReason failReason;

    public Send2CarException(@NonNull Send2CarFailReason failReason) {
        this.failReason = failReason;
    }

    public enum Send2CarFailReason {
        VIN_MISMATCH, NO_BACKEND_AVAILABLE, INSUFFICIENT_POI_DETAILS, INSUFFICIENT_HU_INFO, UNKNOWN
    }
}

package com.ixtatia.mm.android.companion.exceptions;

/**
 * The companion feature can't do what was asked in its current state (e.g. a connection is
 * already being set up).
 */
public class CompanionException extends Exception {

    public CompanionException(String message) {
        super(message);
    }
}

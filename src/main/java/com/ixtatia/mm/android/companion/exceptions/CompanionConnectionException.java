package com.ixtatia.mm.android.companion.exceptions;

/**
 * The link to the head unit can't be set up (no Bluetooth, Bluetooth off).
 */
public class CompanionConnectionException extends Exception {

    public CompanionConnectionException(String message) {
        super(message);
    }
}

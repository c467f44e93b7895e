/*
 * Carries an invalid-grant message and extends Throwable directly rather than Exception.
 */
package com.ixtatia.mm.android.authentication.model;

public class CiamInvalidGrantException extends Throwable {
    public CiamInvalidGrantException(String message) {
        super(message);
    }
}

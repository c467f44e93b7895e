package com.ixtatia.mm.android.location;

/**
 * No route exists between the requested points (the directions service found none). Unlike other
 * errors, it is shown as "route not found" without a retry.
 */
public class RoutingException extends Exception {

    public RoutingException(String message) {
        super(message);
    }
}

package com.ixtatia.mm.android.vha.data;

/**
 * The three outcomes of a sent command: success, still pending, or failed.
 */
public enum VehicleCommandResponseStatus {
    SUCCESS,
    PENDING, FAILED
}

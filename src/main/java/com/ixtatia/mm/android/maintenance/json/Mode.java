/*
 * Maintenance states the status response's maintenance field can carry.
 */
package com.ixtatia.mm.android.maintenance.json;

public enum Mode {
    NONE, MMABE, VC
}

package com.ixtatia.mbevcorekit.util;

/**
 * Ways a charge start can be entered, as named below.
 */
public enum StartChargeFlowType {

    DEFAULT,
    QR_SCAN

}

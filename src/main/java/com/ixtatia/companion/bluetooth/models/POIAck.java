package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * The head unit's poi-ack: which request it answers and whether it was accepted. Either may be null.
 */
public class POIAck {

    private final MbEnums.POIRequestType request;
    private final MbEnums.POIAckResult result;

    public POIAck(MbEnums.POIRequestType request, MbEnums.POIAckResult result) {
        this.request = request;
        this.result = result;
    }

    public MbEnums.POIRequestType getRequest() { return request; }
    public MbEnums.POIAckResult getResult() { return result; }
}

/*
 * Immutable answer built once from the result and the two time strings as received; it neither
 * parses nor checks them, and any of them may be null.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * The head unit's eta-response: the result and the raw eta_time and eta_duration strings.
 */
public class EtaResponse {

    private final MbEnums.EtaResultType result;
    private final String etaTime;
    private final String etaDuration;

    public EtaResponse(MbEnums.EtaResultType result, String etaTime, String etaDuration) {
        this.result = result;
        this.etaTime = etaTime;
        this.etaDuration = etaDuration;
    }

    public MbEnums.EtaResultType getResult() { return result; }
    public String getEtaTime() { return etaTime; }
    public String getEtaDuration() { return etaDuration; }
}

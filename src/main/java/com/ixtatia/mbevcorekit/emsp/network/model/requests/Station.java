/*
 * Holds a station id and its time zone for requests, with the Jackson key declared on both each
 * field and its accessors.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.requests;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unlike the other request types it has no ignoreUnknown annotation, so unknown properties are
 * handled as the ObjectMapper settings decide.
 */
public class Station {

    @JsonProperty("stationId")
    private String stationId;
    /**
     * The JSON key here is lowercase timezone, while PersonalTariff uses timeZone.
     */
    @JsonProperty("timezone")
    private String timezone;

    /**
     *
     * @return
     * The stationId
     */
    @JsonProperty("stationId")
    public String getStationId() {
        return stationId;
    }

    /**
     *
     * @param stationId
     * The stationId
     */
    @JsonProperty("stationId")
    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    /**
     *
     * @return
     * The timezone
     */
    @JsonProperty("timezone")
    public String getTimezone() {
        return timezone;
    }

    /**
     *
     * @param timezone
     * The timezone
     */
    @JsonProperty("timezone")
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

}

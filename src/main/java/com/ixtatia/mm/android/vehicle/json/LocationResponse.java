/*
 * Jackson-bound vehicle location reply: heading, latitude and longitude as doubles, which stay 0.0
 * when their key is absent, plus a reason code and message.
 */
package com.ixtatia.mm.android.vehicle.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationResponse {
    @JsonProperty("heading")
    private double heading;
    @JsonProperty("latitude")
    private double latitude;
    @JsonProperty("longitude")
    private double longitude;
    @JsonProperty("code")
    private ReasonCode code;
    @JsonProperty("message")
    private String message;

    /**
     * Read from the code key by constant name, so a JSON value not listed here fails parsing under
     * Jackson's default settings.
     */
    public enum ReasonCode {
      IGNITION_ON,
      VEHICLE_TOO_FAR_AWAY,
      FINDER_NOT_SIGNED,
      LOCATION_UNKNOWN,
      SUCCESS,
    }
}

/*
 * Holiday mode state for one vehicle: an active flag, optional start and end values and the VIN.
 * It is Serializable and implements BaseItem, with Lombok supplying accessors and constructors.
 */
package com.ixtatia.mm.android.settings.json;

import com.ixtatia.mm.android.location.marker.BaseItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class HolidayModeSettings implements BaseItem, Serializable{

    @JsonProperty("active")
    private boolean active;

    /**
     * Boxed Long so a missing start or end stays null instead of defaulting to 0.
     */
    @JsonProperty("startDate")
    private Long startDate;

    @JsonProperty("endDate")
    private Long endDate;

    @JsonProperty("vin")
    private String vin;

    /**
     * Every instance returns the same empty id, so instances can't be told apart by id.
     */
    public String getId() {
        return "";
    }
}

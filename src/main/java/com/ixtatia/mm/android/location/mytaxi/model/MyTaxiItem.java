/*
 * Jackson-mapped map item with an id, a coordinate, a state and a type, exposed through BaseItem.
 * Lombok generates the other accessors and constructors.
 */
package com.ixtatia.mm.android.location.mytaxi.model;

import com.ixtatia.mm.android.location.marker.BaseItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyTaxiItem implements BaseItem, Serializable {
    public static final String STATE_ACTIVE = "ACTIVE";
    public static final String TYPE_TAXI = "TAXI";

    @JsonProperty("id")
    private Long id;

    @JsonProperty("coordinate")
    private MyTaxiCoordinate coordinate;

    @JsonProperty("state")
    private String state;

    @JsonProperty("type")
    private String type;

    /**
     * Replaces the Lombok getter so the numeric id is returned as a String; a missing id gives
     * null, not the text "null".
     */
    public String getId() {
        return id == null ? null : id.toString();
    }

    /**
     * True only when both fields are present and exactly equal the constants, case included, so a
     * state of "active" fails.
     */
    public boolean isActiveTaxi() {
        return state != null
            && type != null
            && state.equals(STATE_ACTIVE)
            && type.equals(TYPE_TAXI);
    }
}

package com.ixtatia.mm.android.productiontracker.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductionState implements Serializable {
    /**
     * Keep this value fixed so stored instances still deserialize.
     */
    private static final long serialVersionUID = -100885861425919670L;

    /**
     * Show the order and state of the production process
     */
    public enum Status {
        /**
         * The state is already done
         */
        FINISHED,
        /**
         * The state is open for this vehicle
         */
        OPEN,
        /**
         * The state is currently active.
         */
        ACTIVE
    }

    @JsonProperty("name")
    private String name;

    @JsonProperty("label")
    private String label;

    @JsonProperty("value")
    private String value;

    /**
     * Jackson maps this by constant name by default. A status string outside FINISHED, OPEN or
     * ACTIVE fails deserialization.
     */
    @JsonProperty("status")
    private Status status;
}

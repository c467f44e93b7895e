/*
 * Holds one production tracker entry bound from JSON by Jackson, with unknown fields ignored;
 * Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.ixtatia.mm.android.status.statusitems;

import com.ixtatia.mm.android.productiontracker.model.ProductionState;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductionTrackerItem {
    @JsonProperty("subtitle")
    private String subtitle;

    @JsonProperty("number")
    private String number;

    @JsonProperty("productionState")
    private ProductionState.Status productionState;

    /**
     * No-argument constructor that Jackson uses to create the object before filling the annotated
     * fields.
     */
    public ProductionTrackerItem() {
    }

    public ProductionTrackerItem(String subtitle, String number, ProductionState.Status productionState) {
        this.subtitle = subtitle;
        this.number = number;
        this.productionState = productionState;
    }
}

/*
 * Holds one ordered vehicle's summary as Jackson reads it from JSON, with every field kept as a
 * plain string. Lombok generates the accessors, equality, toString and both constructors. Keys
 * that are not declared here are ignored rather than failing the parse.
 */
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
public class OrderedVehiclePage implements Serializable {
    private static final long serialVersionUID = 928194559248912873L;

    @JsonProperty("orderNumber")
    private String orderNumber;

    @JsonProperty("orderState")
    private String orderState;

    @JsonProperty("vehicleName")
    private String vehicleName;

    /**
     * Kept as the raw JSON string; this class does no date parsing or format check.
     */
    @JsonProperty("plannedDelivery")
    private String plannedDelivery;

    @JsonProperty("exteriorImageUrl")
    private String exteriorImageUrl;

    @JsonProperty("teaserTitle")
    private String teaserTitle;

    @JsonProperty("teaserText")
    private String teaserText;

}

/*
 * Holds one parking error as read from JSON, an integer code and a message, with unknown JSON
 * fields ignored; Lombok builds getters, setters, both constructors, equality and toString from
 * those two fields.
 */
package com.ixtatia.mm.android.location.parking.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@NoArgsConstructor @AllArgsConstructor
@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParkingErrorObject implements Serializable {
    @Getter
    @Setter
    @JsonProperty("errorCode")
    private Integer errorCode;
    @Getter
    @Setter
    @JsonProperty("errorMessage")
    private String errorMessage;
}

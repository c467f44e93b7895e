/*
 * Wraps the list of car2go vehicles and marks the list constructor as the one Jackson uses to
 * create the response.
 */
package com.ixtatia.mm.android.location.car2go.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Car2goResponse implements Serializable {

    private List<Car2goItem> car2goItems;

    public Car2goResponse() {}

    @JsonCreator
    public Car2goResponse(List<Car2goItem> items) {
        this.car2goItems = items;
    }
}

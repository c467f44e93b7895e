/*
 * Jackson wrapper that binds the response's "poiList" array to a list of MyTaxiItem and ignores
 * other fields; if the array is absent, the list stays null.
 */
package com.ixtatia.mm.android.location.mytaxi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyTaxiResponse implements Serializable {

    @JsonProperty("poiList")
    private List<MyTaxiItem> myTaxiItems;
}

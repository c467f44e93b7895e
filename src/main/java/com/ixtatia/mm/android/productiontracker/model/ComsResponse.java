/*
 * Wraps the orderContent list of a JSON response. Unknown fields are ignored, and Lombok generates
 * the accessors and constructors.
 */
package com.ixtatia.mm.android.productiontracker.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
@AllArgsConstructor
public class ComsResponse {

    @JsonProperty("orderContent")
    private List<OrderContent> orderContent;
}

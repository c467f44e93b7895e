/*
 * Groups the parts of one order's content as parsed from JSON: the ordered-vehicle page, the
 * ordered list of production stage pages that a ProductionPhaseView can render, and the link page.
 * Any key missing from the JSON leaves its field null.
 */
package com.ixtatia.mm.android.productiontracker.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
@AllArgsConstructor
public class OrderContent implements Serializable {

  private static final long serialVersionUID = -8265312069099811784L;

  @JsonProperty("orderedVehiclePage")
  private OrderedVehiclePage orderedVehiclePage;

  @JsonProperty("productionStagePages")
  private List<ProductionStagePage> productionStagePages;

  @JsonProperty("linkOrderVehiclePage")
  private LinkOrderVehiclePage linkOrderVehiclePage;
}

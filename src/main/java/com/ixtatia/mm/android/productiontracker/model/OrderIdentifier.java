/*
 * Identifies an order by its numeric order number, its order date kept as an unparsed string, and
 * a name. A missing orderNumber key leaves the primitive at 0.
 */
package com.ixtatia.mm.android.productiontracker.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
@AllArgsConstructor
public class OrderIdentifier {

  @JsonProperty("orderNumber")
  private long orderNumber;

  @JsonProperty("dateOfOrder")
  private String dateOfOrder;

  @JsonProperty("name")
  private String name;
}

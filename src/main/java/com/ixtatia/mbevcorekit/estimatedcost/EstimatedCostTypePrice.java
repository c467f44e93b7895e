package com.ixtatia.mbevcorekit.estimatedcost;

/**
 * One row of the estimated cost list: a customer type and its price.
 */
public class EstimatedCostTypePrice {

  private final String type;
  private final String price;

  public EstimatedCostTypePrice(String type, String price) {
    this.type = type;
    this.price = price;
  }

  public String getType() {
    return type;
  }

  public String getPrice() {
    return price;
  }
}

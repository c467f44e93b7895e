/*
 * Serializable wrapper for a list of connector summaries. The setter takes an ArrayList, which is
 * Serializable, while the getter exposes it only as a List.
 */
package com.ixtatia.mbevcorekit.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConnectorDetail implements Serializable{

  private ArrayList<EmspConnectorDetail> emspConnectorDetails;

  public List<EmspConnectorDetail> getEmspConnectorDetails() {
    return emspConnectorDetails;
  }

  public void setEmspConnectorDetails(ArrayList<EmspConnectorDetail> emspConnectorDetails) {
    this.emspConnectorDetails = emspConnectorDetails;
  }

}

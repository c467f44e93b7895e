package com.ixtatia.mbevcorekit.emsp.view.model;

import com.ixtatia.mbevcorekit.model.Availability;
import com.ixtatia.mbevcorekit.view.IEvCoreChargingSessionListener;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Two mutable flags, vehicle-socket match and user selection, start as false and change only
 * through their setters.
 */
public class ChargingPoint implements Serializable {

  private String name;
  private boolean isOccupied;
  private List<ConnectorType> connectorTypeArrayList;
  private final Availability availability;
  private String evseId;
  private boolean matchesVehicleSocket, isSelectedByUser;

  private IEvCoreChargingSessionListener coreChargingSessionListener;

  public ChargingPoint(String name, List<ConnectorType> connectorTypeArrayList, boolean isOccupied, Availability availability,
      String evseId) {
    this.name = name;
    // The list is kept by reference, not copied, so the getter's in-place sort also reorders the
    // caller's list.
    this.connectorTypeArrayList = connectorTypeArrayList;
    this.isOccupied = isOccupied;
    this.availability = availability;
    this.evseId = evseId;
  }

  /**
   * Sorts in place and returns the same list, ordered by ConnectorType.compareTo (names
   * descending, case ignored). A null list throws NullPointerException.
   */
  private List<ConnectorType> sortConnectors(List<ConnectorType> connectorTypes) {
    Collections.sort(connectorTypes);
    return connectorTypes;
  }

  /**
   * Gets availability.
   *
   * @return the availability
   */
  public Availability getAvailability() {
    return availability;
  }

  /**
   * Gets connector type array list.
   *
   * @return the connector type array list
   */
  public List<ConnectorType> getConnectorTypeArrayList() {
    // Every call sorts the stored list again and returns that same list, so a caller's changes to
    // it alter this charging point.
    return sortConnectors(connectorTypeArrayList);
  }

  /**
   * Gets core charging session listener.
   *
   * @return the core charging session listener
   */
  public IEvCoreChargingSessionListener getCoreChargingSessionListener() {
    return coreChargingSessionListener;
  }

  /**
   * Gets evse id.
   *
   * @return the evse id
   */
  public String getEvseId() {
    return evseId;
  }

  /**
   * Gets name.
   *
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * Is matches vehicle socket boolean.
   *
   * @return the boolean
   */
  public boolean isMatchesVehicleSocket() {
    return matchesVehicleSocket;
  }

  /**
   * Is occupied boolean.
   *
   * @return the boolean
   */
  public boolean isOccupied() {
    return isOccupied;
  }

  /**
   * Is selected by user boolean.
   *
   * @return the boolean
   */
  public boolean isSelectedByUser() {
    return isSelectedByUser;
  }

  /**
   * Sets core charging session listener.
   *
   * @param coreChargingSessionListener the core charging session listener
   */
  public void setCoreChargingSessionListener(IEvCoreChargingSessionListener coreChargingSessionListener) {
    this.coreChargingSessionListener = coreChargingSessionListener;
  }

  /**
   * Sets matches vehicle socket.
   *
   * @param matchesVehicleSocket the matches vehicle socket
   */
  public void setMatchesVehicleSocket(boolean matchesVehicleSocket) {
    this.matchesVehicleSocket = matchesVehicleSocket;
  }

  /**
   * Sets selected by user.
   *
   * @param selectedByUser the selected by user
   */
  public void setSelectedByUser(boolean selectedByUser) {
    isSelectedByUser = selectedByUser;
  }

}

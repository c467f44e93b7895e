package com.ixtatia.mbevcorekit.emsp.view.model;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * Class representing Oscar's connector type.
 */
public class ConnectorType implements Serializable, Comparable<ConnectorType> {

  /**
   * Name and image are fixed at construction. Power level, format and vehicle-socket match can be
   * changed later through setters.
   */
  private final String connectorName;
  private final int connectorImage;
  private int maxConnectedPowerLevel;
  private String connectorFormat;
  private boolean matchesVehicleSocket;

  /**
   * Instantiates a new Connector type.
   *
   * @param connectorImage the connector image
   * @param connectorName the connector name
   * @param maxConnectedPowerLevel the max connected power level
   * @param connectorFormat the connector format
   * @param matchesVehicleSocket the matches vehicle socket
   */
  public ConnectorType(int connectorImage, String connectorName, int maxConnectedPowerLevel, String connectorFormat,
      boolean matchesVehicleSocket) {
    this.connectorImage = connectorImage;
    this.connectorName = connectorName;
    this.maxConnectedPowerLevel = maxConnectedPowerLevel;
    this.connectorFormat = connectorFormat;
    this.matchesVehicleSocket = matchesVehicleSocket;
  }

  @Override
  public int compareTo(@NonNull ConnectorType connectorType) {
    // The argument is compared against this, so the natural order is reversed and sorting puts
    // names Z to A, ignoring case. For example "Type2" sorts before "CCS". Names equal apart from
    // case compare as 0, and a null name throws.
    return connectorType.getConnectorName().compareToIgnoreCase(connectorName);
  }

  /**
   * Gets connector format.
   *
   * @return the connector format
   */
  public String getConnectorFormat() {
    return connectorFormat;
  }

  /**
   * Gets connector image.
   *
   * @return the connector image
   */
  public int getConnectorImage() {
    return connectorImage;
  }

  /**
   * Gets connector name.
   *
   * @return the connector name
   */
  public String getConnectorName() {
    return connectorName;
  }

  /**
   * Gets max connected power level.
   *
   * @return the max connected power level
   */
  public int getMaxConnectedPowerLevel() {
    return maxConnectedPowerLevel;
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
   * Sets connector format.
   *
   * @param connectorFormat the connector format
   */
  public void setConnectorFormat(String connectorFormat) {
    this.connectorFormat = connectorFormat;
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
   * Sets max connected power level.
   *
   * @param maxConnectedPowerLevel the max connected power level
   */
  public void setMaxConnectedPowerLevel(int maxConnectedPowerLevel) {
    this.maxConnectedPowerLevel = maxConnectedPowerLevel;
  }

}

/*
 * Holds one format string for a vehicle position update, readable through a getter.
 */
package com.ixtatia.companion.bluetooth.models;

public class EventUpdateVehiclePosition {
	String format;

	public EventUpdateVehiclePosition(String format) {
		super();
		this.format = format;
	}

	public String getFormat() {
		return format;
	}
}

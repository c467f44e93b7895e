/*
 * Holds one format string for a vehicle destination update, readable through a getter.
 */
package com.ixtatia.companion.bluetooth.models;

public class EventUpdateVehicleDestination {
	String format;

	public EventUpdateVehicleDestination(String format) {
		super();
		this.format = format;
	}

	public String getFormat() {
		return format;
	}
}

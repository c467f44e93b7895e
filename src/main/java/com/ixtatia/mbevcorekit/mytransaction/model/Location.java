/*
 * Read-only Jackson holder: with no setters, Jackson fills the three annotated private fields
 * directly, and toString lists them.
 */
package com.ixtatia.mbevcorekit.mytransaction.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Where a charging transaction took place: street address, postal code and city.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Location {

	@JsonProperty("address")
	private String address;

	@JsonProperty("postalCode")
	private String postalCode;

	@JsonProperty("city")
	private String city;

	public String getAddress() {
		return address;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getCity() {
		return city;
	}

	@Override
	public String toString() {
		// Each value is printed in quotes, and a null field prints as 'null'; for example address
		// Main 1 gives Location{address = 'Main 1',...}.
		return "Location{" +
				"address = '" + address + '\'' +
				",postalCode = '" + postalCode + '\'' +
				",city = '" + city + '\'' +
				"}";
	}
}

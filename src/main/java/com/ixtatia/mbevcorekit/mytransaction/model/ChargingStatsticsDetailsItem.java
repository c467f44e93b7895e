/*
 * Jackson-bound element that pairs a month string with that month's aggregated Data totals.
 * Unknown JSON properties are ignored, so extra server fields do not fail deserialization.
 */
package com.ixtatia.mbevcorekit.mytransaction.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChargingStatsticsDetailsItem {

	@JsonProperty("data")
	private Data data;

	@JsonProperty("month")
	private String month;

	public Data getData() {
		return data;
	}

	public String getMonth() {
		return month;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public void setMonth(String month) {
		this.month = month;
	}
}

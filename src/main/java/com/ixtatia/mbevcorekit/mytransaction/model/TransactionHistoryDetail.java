/*
 * Jackson-bound group that holds a date string and the DataItem records listed under it. Unknown
 * JSON properties are ignored, and a missing "data" array leaves the list null.
 */
package com.ixtatia.mbevcorekit.mytransaction.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransactionHistoryDetail {

	/**
	 * Each element is mapped through DataItem's own JsonProperty bindings.
	 */
	@JsonProperty("data")
	private List<DataItem> data;

	@JsonProperty("date")
	private String date;

	public List<DataItem> getData() {
		return data;
	}

	public String getDate() {
		return date;
	}

	public void setData(List<DataItem> data) {
		this.data = data;
	}

	public void setDate(String date) {
		this.date = date;
	}
}

/*
 * Jackson-bound record of one charging session: energy, times, prices, currency, location and
 * identifiers, with unknown JSON properties ignored. It also carries isHeader and date, which have
 * no JsonProperty annotation. TransactionHistoryAdapter uses them to turn an item into a date
 * header row. For normal rows that adapter reads the location, total energy, gross price or total
 * cost, currency, and the startDateTime and stopDateTime strings.
 */
package com.ixtatia.mbevcorekit.mytransaction.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DataItem {

	@JsonProperty("chargingMode")
	private String chargingMode;

	@JsonProperty("totalEnergy")
	private double totalEnergy;

	@JsonProperty("totalTime")
	private double totalTime;

	/**
	 * Declared as Object, so Jackson stores whatever JSON value arrives as its natural Java type,
	 * such as a String, a Number, a Map or null.
	 */
	@JsonProperty("totalParkingTime")
	private Object totalParkingTime;

	@JsonProperty("remark")
	private Object remark;

	@JsonProperty("cdrId")
	private String cdrId;

	@JsonProperty("evseId")
	private String evseId;

	/**
	 * TransactionHistoryAdapter expects a 'T' between the date and the time, and a "yyyy-MM-dd"
	 * date part before it. The same holds for startDateTime.
	 */
	@JsonProperty("stopDateTime")
	private String stopDateTime;

	@JsonProperty("lastUpdated")
	private Object lastUpdated;

	@JsonProperty("startDateTime")
	private String startDateTime;

	/**
	 * Kept beside the non-UTC start and stop strings. The adapter compares dates using only the
	 * non-UTC pair.
	 */
	@JsonProperty("startDateTimeUTC")
	private String startDateTimeUTC;

	@JsonProperty("stopDateTimeUTC")
	private String stopDateTimeUTC;

	/**
	 * A nonzero value is what the adapter shows as the price. At exactly 0.0 the adapter shows
	 * totalCost instead.
	 */
	@JsonProperty("grossPrice")
	private double grossPrice;

	@JsonProperty("location")
	private Location location;

	@JsonProperty("currency")
	private String currency;

	@JsonProperty("totalCost")
	private double totalCost;

	/**
	 * When true, the adapter hides the transaction details and shows only a title built from date.
	 */
	private boolean isHeader;

	/**
	 * Read as "yyyy-MM-dd" by the adapter's header title. If it is null or empty, the title is
	 * left blank.
	 */
	private String date;

	public String getCdrId() {
		return cdrId;
	}

	public String getChargingMode() {
		return chargingMode;
	}

	public String getCurrency() {
		return currency;
	}

	public String getDate() {
		return date;
	}

	public String getEvseId() {
		return evseId;
	}

	public double getGrossPrice() {
		return grossPrice;
	}

	public Object getLastUpdated() {
		return lastUpdated;
	}

	public Location getLocation() {
		return location;
	}

	public Object getRemark() {
		return remark;
	}

	public String getStartDateTime() {
		return startDateTime;
	}

	public String getStartDateTimeUTC() {
		return startDateTimeUTC;
	}

	public String getStopDateTime() {
		return stopDateTime;
	}

	public String getStopDateTimeUTC() {
		return stopDateTimeUTC;
	}

	public double getTotalCost() {
		return totalCost;
	}

	public double getTotalEnergy() {
		return totalEnergy;
	}

	public Object getTotalParkingTime() {
		return totalParkingTime;
	}

	public double getTotalTime() {
		return totalTime;
	}

	public boolean isHeader() {
		return isHeader;
	}

	public void setCdrId(String cdrId) {
		this.cdrId = cdrId;
	}

	public void setChargingMode(String chargingMode) {
		this.chargingMode = chargingMode;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setEvseId(String evseId) {
		this.evseId = evseId;
	}

	public void setGrossPrice(double grossPrice) {
		this.grossPrice = grossPrice;
	}

	public void setHeader(boolean header) {
		isHeader = header;
	}

	public void setLastUpdated(Object lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public void setRemark(Object remark) {
		this.remark = remark;
	}

	public void setStartDateTime(String startDateTime) {
		this.startDateTime = startDateTime;
	}

	public void setStartDateTimeUTC(String startDateTimeUTC) {
		this.startDateTimeUTC = startDateTimeUTC;
	}

	public void setStopDateTime(String stopDateTime) {
		this.stopDateTime = stopDateTime;
	}

	public void setStopDateTimeUTC(String stopDateTimeUTC) {
		this.stopDateTimeUTC = stopDateTimeUTC;
	}

	public void setTotalCost(double totalCost) {
		this.totalCost = totalCost;
	}

	public void setTotalEnergy(double totalEnergy) {
		this.totalEnergy = totalEnergy;
	}

	public void setTotalParkingTime(Object totalParkingTime) {
		this.totalParkingTime = totalParkingTime;
	}

	public void setTotalTime(double totalTime) {
		this.totalTime = totalTime;
	}

	/**
	 * Omits isHeader and date, so two items that differ only in those fields print alike.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"chargingMode = '" + chargingMode + '\'' + 
			",totalEnergy = '" + totalEnergy + '\'' + 
			",totalTime = '" + totalTime + '\'' + 
			",totalParkingTime = '" + totalParkingTime + '\'' + 
			",remark = '" + remark + '\'' + 
			",cdrId = '" + cdrId + '\'' +
			",evseId = '" + evseId + '\'' +
			",stopDateTime = '" + stopDateTime + '\'' +
			",lastUpdated = '" + lastUpdated + '\'' + 
			",startDateTime = '" + startDateTime + '\'' + 
			",startDateTimeUTC = '" + startDateTimeUTC + '\'' + 
			",stopDateTimeUTC = '" + stopDateTimeUTC + '\'' + 
			",grossPrice = '" + grossPrice + '\'' +
			",location = '" + location + '\'' + 
			",currency = '" + currency + '\'' + 
			",totalCost = '" + totalCost + '\'' + 
			"}";
		}
}

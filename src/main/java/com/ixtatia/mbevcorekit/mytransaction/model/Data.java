/*
 * Jackson-bound totals for a month of charging: currency, total cost, power and time, plus
 * durations for charging, parking and session, each split into an hours int and a minutes int.
 * Unknown JSON properties are ignored. Absent numeric fields stay 0, and an absent currency stays
 * null.
 */
package com.ixtatia.mbevcorekit.mytransaction.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Data {

	@JsonProperty("currency")
	private String currency;

	/**
	 * Each duration arrives as two separate ints. No code here combines them, so a caller must
	 * read both the hours and the minutes field.
	 */
	@JsonProperty("sumOfChargingDurationInHours")
	private int sumOfChargingDurationInHours;

	@JsonProperty("sumOfChargingDurationInMinutes")
	private int sumOfChargingDurationInMinutes;

	@JsonProperty("sumOfParkingDurationInHours")
	private int sumOfParkingDurationInHours;

	@JsonProperty("sumOfParkingDurationInMinutes")
	private int sumOfParkingDurationInMinutes;

	@JsonProperty("sumOfSessionDurationInHours")
	private int sumOfSessionDurationInHours;

	@JsonProperty("sumOfSessionDurationInMinutes")
	private int sumOfSessionDurationInMinutes;

	/**
	 * The cost is a plain double, and its currency sits in the separate currency field.
	 */
	@JsonProperty("totalCost")
	private double totalCost;

	@JsonProperty("totalPower")
	private double totalPower;

	@JsonProperty("totalTime")
	private double totalTime;

	public String getCurrency() {
		return currency;
	}

	public int getSumOfChargingDurationInHours() {
		return sumOfChargingDurationInHours;
	}

	public int getSumOfChargingDurationInMinutes() {
		return sumOfChargingDurationInMinutes;
	}

	public int getSumOfParkingDurationInHours() {
		return sumOfParkingDurationInHours;
	}

	public int getSumOfParkingDurationInMinutes() {
		return sumOfParkingDurationInMinutes;
	}

	public int getSumOfSessionDurationInHours() {
		return sumOfSessionDurationInHours;
	}

	public int getSumOfSessionDurationInMinutes() {
		return sumOfSessionDurationInMinutes;
	}

	public double getTotalCost() {
		return totalCost;
	}

	public double getTotalPower() {
		return totalPower;
	}

	public double getTotalTime() {
		return totalTime;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setSumOfChargingDurationInHours(int sumOfChargingDurationInHours) {
		this.sumOfChargingDurationInHours = sumOfChargingDurationInHours;
	}

	public void setSumOfChargingDurationInMinutes(int sumOfChargingDurationInMinutes) {
		this.sumOfChargingDurationInMinutes = sumOfChargingDurationInMinutes;
	}

	public void setSumOfParkingDurationInHours(int sumOfParkingDurationInHours) {
		this.sumOfParkingDurationInHours = sumOfParkingDurationInHours;
	}

	public void setSumOfParkingDurationInMinutes(int sumOfParkingDurationInMinutes) {
		this.sumOfParkingDurationInMinutes = sumOfParkingDurationInMinutes;
	}

	public void setSumOfSessionDurationInHours(int sumOfSessionDurationInHours) {
		this.sumOfSessionDurationInHours = sumOfSessionDurationInHours;
	}

	public void setSumOfSessionDurationInMinutes(int sumOfSessionDurationInMinutes) {
		this.sumOfSessionDurationInMinutes = sumOfSessionDurationInMinutes;
	}

	public void setTotalCost(double totalCost) {
		this.totalCost = totalCost;
	}

	public void setTotalPower(double totalPower) {
		this.totalPower = totalPower;
	}

	public void setTotalTime(double totalTime) {
		this.totalTime = totalTime;
	}

	@Override
 	public String toString(){
		// Lists all ten fields on one line under the label "TariffData".
		return 
			"TariffData{" +
			"totalTime = '" + totalTime + '\'' + 
			",currency = '" + currency + '\'' + 
			",totalCost = '" + totalCost + '\'' + 
			",totalPower = '" + totalPower + '\'' + 
			",sumOfChargingDurationInHours = '" + sumOfChargingDurationInHours + '\'' + 
			",sumOfChargingDurationInMinutes = '" + sumOfChargingDurationInMinutes + '\'' + 
			",sumOfParkingDurationInHours = '" + sumOfParkingDurationInHours + '\'' +
			",sumOfParkingDurationInMinutes = '" + sumOfParkingDurationInMinutes + '\'' + 
			",sumOfSessionDurationInHours = '" + sumOfSessionDurationInHours + '\'' + 
			",sumOfSessionDurationInMinutes = '" + sumOfSessionDurationInMinutes + '\'' +
			"}";
		}
}

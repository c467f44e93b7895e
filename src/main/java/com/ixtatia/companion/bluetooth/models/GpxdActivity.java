/*
 * Holds four string values of an activity record (active, value, level, unit) as a mutable bean,
 * with a no-argument constructor, setters and getters, plus value-based equals and hashCode. Two
 * instances are equal only when each of the four fields is equal, or null on both sides, and
 * hashCode mixes the same four fields. An instance stored as a key in a hash-based collection must
 * therefore not be changed through the setters while it is stored.
 */
package com.ixtatia.companion.bluetooth.models;

public class GpxdActivity {

	private String active;
	private String value;
	private String level;
	private String unit;
	
	
	/**
	 * default CST
	 */
	public GpxdActivity() {
		
	}
	
	/**
	 * CST
	 */
	public GpxdActivity(String active,
			String value,
			String level,
			String unit) {
		this.active = active;
		this.value = value;
		this.level = level;
		this.unit = unit;
	}


	/**
	 * Compares the fields in declaration order and returns false at the first mismatch; a null
	 * field matches only a null field in the other object, and the getClass check means a subclass
	 * instance is never equal to a GpxdActivity.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if(obj == null) {
			return false;
		}
		if(getClass() != obj.getClass()) {
			return false;
		}
		GpxdActivity other = (GpxdActivity) obj;
		if (active == null) {
			if (other.active != null) {
				return false;
			}
		}
		else if(!active.equals(other.active)) {
			return false;
		}
		if (value == null) {
			if (other.value != null) {
				return false;
			}
		}
		else if(!value.equals(other.value)) {
			return false;
		}
		if (level == null) {
			if (other.level != null) {
				return false;
			}
		}
		else if(!level.equals(other.level)) {
			return false;
		}
		if (unit == null) {
			if (other.unit != null) {
				return false;
			}
		}
		else if(!unit.equals(other.unit)) {
			return false;
		}
		return true;
	}


	public String getActive() {
		return active;
	}

	public String getLevel() {
		return level;
	}


	public String getUnit() {
		return unit;
	}


	public String getValue() {
		return value;
	}


	@Override
	public int hashCode() {
		// Standard 31-based polynomial over the four fields, with a null field counting as 0; for
		// example, all four null gives ((((1*31+0)*31+0)*31+0)*31+0) = 923521.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((active == null) ? 0 : active.hashCode());
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		result = prime * result + ((level == null) ? 0 : level.hashCode());
		result = prime * result + ((unit == null) ? 0 : unit.hashCode());
		return result;
	}


	public void setActive(String active) {
		this.active = active;
	}


	public void setLevel(String level) {
		this.level = level;
	}


	public void setUnit(String unit) {
		this.unit = unit;
	}


	public void setValue(String value) {
		this.value = value;
	}

}

/*
 * Holds a postal address as nine strings, from the iso and country values down to house number and
 * zip, set either all at once through the nine-argument constructor or one by one through setters.
 * Equality and hashing are value-based over all nine fields; nulls are allowed and two nulls count
 * as equal. Every field is mutable and feeds hashCode, so an instance kept in a HashSet or used as
 * a HashMap key must not be modified while stored, or lookups will no longer find it.
 */
package com.ixtatia.companion.bluetooth.models;

public class GpxdAddress {

	private String iso;
	private String country;
	private String state;
	private String city;
	private String cityCenter;
	private String street;
	private String street2;
	private String houseNo;
	private String zip;
	
	public GpxdAddress() {
		
	}

	/**
	 * CST
	 */
	public GpxdAddress(String iso,
			String country,
			String state,
			String city,
			String cityCenter,
			String street,
			String street2,
			String houseNo,
			String zip) {
		// Arguments are stored in the same order as the field declarations; all nine are Strings,
		// so the compiler cannot catch a swapped pair such as street and street2, and callers must
		// keep the order.
		this.iso = iso;
		this.country = country;
		this.state = state;
		this.city = city;
		this.cityCenter = cityCenter;
		this.street = street;
		this.street2 = street2;
		this.houseNo = houseNo;
		this.zip = zip;
		
	}

	/**
	 * Checks the nine fields in declaration order and stops at the first that differs, with null
	 * equal only to null; comparison is exact String.equals, so a difference in case or
	 * surrounding whitespace makes two addresses unequal.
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
		GpxdAddress other = (GpxdAddress) obj;
		if (iso == null) {
			if (other.iso != null) {
				return false;
			}
		}
		else if(!iso.equals(other.iso)) {
			return false;
		}
		if (country == null) {
			if (other.country != null) {
				return false;
			}
		} 
		else if(!country.equals(other.country)) {
			return false;
		}
		if (state == null) {
			if (other.state != null) {
				return false;
			}
		} 
		else if(!state.equals(other.state)) {
			return false;
		}
		if (city == null) {
			if (other.city != null) {
				return false;
			}
		} 
		else if(!city.equals(other.city)) {
			return false;
		}
		if (cityCenter == null) {
			if (other.cityCenter != null) {
				return false;
			}
		} 
		else if(!cityCenter.equals(other.cityCenter)) {
			return false;
		}
		if (street == null) {
			if (other.street != null) {
				return false;
			}
		} 
		else if(!street.equals(other.street)) {
			return false;
		}
		if (street2 == null) {
			if (other.street2 != null) {
				return false;
			}
		} 
		else if(!street2.equals(other.street2)) {
			return false;
		}
		if (houseNo == null) {
			if (other.houseNo != null) {
				return false;
			}
		} 
		else if(!houseNo.equals(other.houseNo)) {
			return false;
		}
		if (zip == null) {
			if (other.zip != null) {
				return false;
			}
		} 
		else if(!zip.equals(other.zip)) {
			return false;
		}
		return true;
	}

	public String getCity() {
		return city;
	}

	public String getCityCenter() {
		return cityCenter;
	}

	public String getCountry() {
		return country;
	}

	public String getHouseNo() {
		return houseNo;
	}

	public String getIso() {
		return iso;
	}

	public String getState() {
		return state;
	}

	public String getStreet() {
		return street;
	}

	public String getStreet2() {
		return street2;
	}

	public String getZip() {
		return zip;
	}

	@Override
	public int hashCode() {
		// Each step multiplies the running result by 31 and adds the next field's hash (0 for
		// null), so field order matters: swapping the city and state values normally changes the
		// hash even though the same strings are present, and int overflow simply wraps.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((iso == null) ? 0 : iso.hashCode());
		result = prime * result + ((country == null) ? 0 : country.hashCode());
		result = prime * result + ((state == null) ? 0 : state.hashCode());
		result = prime * result + ((city == null) ? 0 : city.hashCode());
		result = prime * result + ((cityCenter == null) ? 0 : cityCenter.hashCode());
		result = prime * result + ((street == null) ? 0 : street.hashCode());
		result = prime * result + ((street2 == null) ? 0 : street2.hashCode());
		result = prime * result + ((houseNo == null) ? 0 : houseNo.hashCode());
		result = prime * result + ((zip == null) ? 0 : zip.hashCode());
		return result;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCityCenter(String cityCenter) {
		this.cityCenter = cityCenter;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}

	public void setIso(String iso) {
		this.iso = iso;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setStreet2(String street2) {
		this.street2 = street2;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}
	
}

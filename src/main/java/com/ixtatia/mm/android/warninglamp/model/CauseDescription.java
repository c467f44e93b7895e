/*
 * Holds one cause description, a configuration label with its text, bound from JSON by Jackson
 * with unknown properties ignored. Equality and hash code cover both fields and treat null values
 * as equal to each other.
 */
package com.ixtatia.mm.android.warninglamp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CauseDescription implements Serializable {

	@JsonProperty("configuration")
	private String configuration;
	@JsonProperty("description")
	private String description;

	/**
	 * Jackson needs this no-argument constructor to create the object before it fills the
	 * annotated fields.
	 */
	public CauseDescription() {
	}

	public CauseDescription(String configuration, String description) {
		this.configuration = configuration;
		this.description = description;
	}

	/**
	 * equals requires both objects to accept each other here, so a subclass that overrides this
	 * can refuse to equal a plain instance.
	 */
	@SuppressWarnings("all")
	protected boolean canEqual(Object other) {
		return other instanceof CauseDescription;
	}

	@Override
	@SuppressWarnings("all")
	public boolean equals(Object o) {
		// Fields are compared in order: configuration, then description.
		if (o == this) return true;
		if (!(o instanceof CauseDescription)) return false;
		final CauseDescription other = (CauseDescription) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$configuration = this.getConfiguration();
		final Object other$configuration = other.getConfiguration();
		if (this$configuration == null ? other$configuration != null : !this$configuration.equals(other$configuration)) return false;
		final Object this$description = this.getDescription();
		final Object other$description = other.getDescription();
		if (this$description == null ? other$description != null : !this$description.equals(other$description)) return false;
		return true;
	}

	@SuppressWarnings("all")
	public String getConfiguration() {
		return this.configuration;
	}

	@SuppressWarnings("all")
	public String getDescription() {
		return this.description;
	}

	/**
	 * Folds the fields in order with the prime 59 and uses 43 for null: with both null, 1*59+43 =
	 * 102, then 102*59+43 = 6061.
	 */
	@Override
	@SuppressWarnings("all")
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $configuration = this.getConfiguration();
		result = result * PRIME + ($configuration == null ? 43 : $configuration.hashCode());
		final Object $description = this.getDescription();
		result = result * PRIME + ($description == null ? 43 : $description.hashCode());
		return result;
	}

	@SuppressWarnings("all")
	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}

	@SuppressWarnings("all")
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	@SuppressWarnings("all")
	public String toString() {
		return "CauseDescription(configuration=" + this.getConfiguration() + ", description=" + this.getDescription() + ")";
	}
}

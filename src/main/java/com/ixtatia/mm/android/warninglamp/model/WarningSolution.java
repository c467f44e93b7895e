/*
 * Describes one suggested fix: an action, an optional hint and a sort number, bound from JSON.
 * buildSolutionText sorts lists of these with compareTo and writes the action and then the hint,
 * so sortNumber sets the order in which solutions appear.
 */
package com.ixtatia.mm.android.warninglamp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WarningSolution implements Serializable, Comparable<WarningSolution> {

	@JsonProperty("action")
	private String action;
	@JsonProperty("hint")
	private String hint;
	/**
	 * When the JSON lacks this property the int keeps its default of 0, which sorts it before any
	 * positive number.
	 */
	@JsonProperty("sortNumber")
	private int sortNumber;

	public WarningSolution() {
	}

	public WarningSolution(String action, String hint, int sortNumber) {
		this.action = action;
		this.hint = hint;
		this.sortNumber = sortNumber;
	}

	/**
	 * Both sides must accept each other in equals, so a subclass can refuse equality with a plain
	 * instance.
	 */
	@SuppressWarnings("all")
	protected boolean canEqual(Object other) {
		return other instanceof WarningSolution;
	}

	@Override
	@SuppressWarnings("all")
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof WarningSolution)) return false;
		final WarningSolution other = (WarningSolution) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$action = this.getAction();
		final Object other$action = other.getAction();
		if (this$action == null ? other$action != null : !this$action.equals(other$action)) return false;
		final Object this$hint = this.getHint();
		final Object other$hint = other.getHint();
		if (this$hint == null ? other$hint != null : !this$hint.equals(other$hint)) return false;
		if (this.getSortNumber() != other.getSortNumber()) return false;
		return true;
	}

	@SuppressWarnings("all")
	public String getAction() {
		return this.action;
	}

	@SuppressWarnings("all")
	public String getHint() {
		return this.hint;
	}

	@SuppressWarnings("all")
	public int getSortNumber() {
		return this.sortNumber;
	}

	/**
	 * Example: with action and hint null and sortNumber 2, 1 becomes 102, then 6061, then
	 * 6061*59+2 = 357601.
	 */
	@Override
	@SuppressWarnings("all")
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $action = this.getAction();
		result = result * PRIME + ($action == null ? 43 : $action.hashCode());
		final Object $hint = this.getHint();
		result = result * PRIME + ($hint == null ? 43 : $hint.hashCode());
		result = result * PRIME + this.getSortNumber();
		return result;
	}

	@SuppressWarnings("all")
	public void setAction(String action) {
		this.action = action;
	}

	@SuppressWarnings("all")
	public void setHint(String hint) {
		this.hint = hint;
	}

	@SuppressWarnings("all")
	public void setSortNumber(int sortNumber) {
		this.sortNumber = sortNumber;
	}

	@Override
	@SuppressWarnings("all")
	public String toString() {
		return "WarningSolution(action=" + this.getAction() + ", hint=" + this.getHint() + ", sortNumber=" + this.getSortNumber() + ")";
	}

	/**
	 * Uses explicit tests, so no subtraction can overflow. Solutions with equal numbers compare as
	 * 0 even when their texts differ, so a stable sort keeps their input order.
	 */
	@Override
	public int compareTo(WarningSolution other) {
		if (sortNumber > other.sortNumber) {
			return 1;
		} else if (sortNumber < other.sortNumber) {
			return -1;
		} else {
			return 0;
		}
	}
}

/*
 * Holds a single cause hint, bound from the JSON property hint. Equality and hash code depend only
 * on that string.
 */
package com.ixtatia.mm.android.warninglamp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CauseHint implements Serializable {

	@JsonProperty("hint")
	private String hint;

	public CauseHint() {
	}

	public CauseHint(String hint) {
		this.hint = hint;
	}

	/**
	 * Both sides must accept each other in equals, so a subclass can opt out of equality with this
	 * type.
	 */
	@SuppressWarnings("all")
	protected boolean canEqual(Object other) {
		return other instanceof CauseHint;
	}

	@Override
	@SuppressWarnings("all")
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof CauseHint)) return false;
		final CauseHint other = (CauseHint) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$hint = this.getHint();
		final Object other$hint = other.getHint();
		if (this$hint == null ? other$hint != null : !this$hint.equals(other$hint)) return false;
		return true;
	}

	@SuppressWarnings("all")
	public String getHint() {
		return this.hint;
	}

	/**
	 * With a null hint the result is 1*59+43 = 102.
	 */
	@Override
	@SuppressWarnings("all")
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $hint = this.getHint();
		result = result * PRIME + ($hint == null ? 43 : $hint.hashCode());
		return result;
	}

	@SuppressWarnings("all")
	public void setHint(String hint) {
		this.hint = hint;
	}

	@Override
	@SuppressWarnings("all")
	public String toString() {
		return "CauseHint(hint=" + this.getHint() + ")";
	}
}

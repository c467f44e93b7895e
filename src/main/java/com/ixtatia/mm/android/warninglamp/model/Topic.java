/*
 * A header row of the warning-lamp list: a titled group holding its warnings, bound from JSON.
 * Through WarninglampListItem it reports itself as a header with no icon and no selected warning,
 * while Warning fills the same interface as an ordinary row.
 */
package com.ixtatia.mm.android.warninglamp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Topic implements WarninglampListItem, Serializable {

	@JsonProperty("title")
	private String title;
	@JsonProperty("warnings")
	private List<Warning> warnings;

	public Topic() {
	}

	public Topic(String title, List<Warning> warnings) {
		this.title = title;
		this.warnings = warnings;
	}

	@SuppressWarnings("all")
	protected boolean canEqual(Object other) {
		return other instanceof Topic;
	}

	/**
	 * List equality compares the warnings element by element in order, so two topics match only
	 * with equal warnings in the same sequence.
	 */
	@Override
	@SuppressWarnings("all")
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof Topic)) return false;
		final Topic other = (Topic) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$title = this.getTitle();
		final Object other$title = other.getTitle();
		if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
		final Object this$warnings = this.getWarnings();
		final Object other$warnings = other.getWarnings();
		if (this$warnings == null ? other$warnings != null : !this$warnings.equals(other$warnings)) return false;
		return true;
	}

	/**
	 * A header carries no icon, so this is always null.
	 */
	@Override
	public String getIconName() {
		return null;
	}

	/**
	 * Returns null rather than a warning, so code that reaches a header row gets no warning from
	 * it.
	 */
	@Override
	public Warning getSelectedWarning() {
		return null;
	}

	@SuppressWarnings("all")
	public String getTitle() {
		return this.title;
	}

	@SuppressWarnings("all")
	public List<Warning> getWarnings() {
		return this.warnings;
	}

	/**
	 * Includes the hash of the warnings list, so the result changes whenever that list's contents
	 * change.
	 */
	@Override
	@SuppressWarnings("all")
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $title = this.getTitle();
		result = result * PRIME + ($title == null ? 43 : $title.hashCode());
		final Object $warnings = this.getWarnings();
		result = result * PRIME + ($warnings == null ? 43 : $warnings.hashCode());
		return result;
	}

	/**
	 * Always true. It is the only list item type shown that says so.
	 */
	@Override
	public boolean isHeader() {
		return true;
	}

	@SuppressWarnings("all")
	public void setTitle(String title) {
		this.title = title;
	}

	@SuppressWarnings("all")
	public void setWarnings(List<Warning> warnings) {
		this.warnings = warnings;
	}

	@Override
	@SuppressWarnings("all")
	public String toString() {
		return "Topic(title=" + this.getTitle() + ", warnings=" + this.getWarnings() + ")";
	}
}

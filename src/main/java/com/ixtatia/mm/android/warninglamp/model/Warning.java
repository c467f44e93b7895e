/*
 * Describes one warning lamp: icon title, icon file, description, sort number and its list of
 * causes, bound from JSON. As a WarninglampListItem it is a non-header row whose title is the icon
 * title, whose icon name is the icon file and whose selected warning is itself. compareTo orders
 * warnings by sortNumber alone, while equals and hashCode cover all five fields.
 */
package com.ixtatia.mm.android.warninglamp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Warning implements WarninglampListItem, Serializable, Comparable<Warning> {

	@JsonProperty("iconTitle")
	private String iconTitle;
	@JsonProperty("iconFilename")
	private String iconFilename;
	@JsonProperty("description")
	private String description;
	/**
	 * When the JSON lacks this property the int keeps its default of 0.
	 */
	@JsonProperty("sortNumber")
	private int sortNumber;
	/**
	 * Each cause holds the descriptions, hints, solutions and variants shown for this warning.
	 */
	@JsonProperty("warningCauses")
	private List<WarningCause> warningCauses;

	/**
	 * Jackson needs this no-argument constructor before it fills the annotated fields.
	 */
	public Warning() {
	}

	public Warning(String iconTitle, String iconFilename, String description, int sortNumber, List<WarningCause> warningCauses) {
		this.iconTitle = iconTitle;
		this.iconFilename = iconFilename;
		this.description = description;
		this.sortNumber = sortNumber;
		this.warningCauses = warningCauses;
	}

	@SuppressWarnings("all")
	protected boolean canEqual(Object other) {
		return other instanceof Warning;
	}

	/**
	 * sortNumber is compared as a plain int, and the cause list element by element through
	 * List.equals.
	 */
	@Override
	@SuppressWarnings("all")
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof Warning)) return false;
		final Warning other = (Warning) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$iconTitle = this.getIconTitle();
		final Object other$iconTitle = other.getIconTitle();
		if (this$iconTitle == null ? other$iconTitle != null : !this$iconTitle.equals(other$iconTitle)) return false;
		final Object this$iconFilename = this.getIconFilename();
		final Object other$iconFilename = other.getIconFilename();
		if (this$iconFilename == null ? other$iconFilename != null : !this$iconFilename.equals(other$iconFilename)) return false;
		final Object this$description = this.getDescription();
		final Object other$description = other.getDescription();
		if (this$description == null ? other$description != null : !this$description.equals(other$description)) return false;
		if (this.getSortNumber() != other.getSortNumber()) return false;
		final Object this$warningCauses = this.getWarningCauses();
		final Object other$warningCauses = other.getWarningCauses();
		if (this$warningCauses == null ? other$warningCauses != null : !this$warningCauses.equals(other$warningCauses)) return false;
		return true;
	}

	@SuppressWarnings("all")
	public String getDescription() {
		return this.description;
	}

	@SuppressWarnings("all")
	public String getIconFilename() {
		return this.iconFilename;
	}

	/**
	 * Gives the same value as getIconFilename, under the name the list interface uses.
	 */
	@Override
	public String getIconName() {
		return iconFilename;
	}

	@SuppressWarnings("all")
	public String getIconTitle() {
		return this.iconTitle;
	}

	/**
	 * A warning row selects itself, unlike a Topic header, which returns null.
	 */
	@Override
	public Warning getSelectedWarning() {
		return this;
	}

	@SuppressWarnings("all")
	public int getSortNumber() {
		return this.sortNumber;
	}

	/**
	 * The row title comes from iconTitle; description plays no part in it.
	 */
	@Override
	public String getTitle() {
		return iconTitle;
	}

	@SuppressWarnings("all")
	public List<WarningCause> getWarningCauses() {
		return this.warningCauses;
	}

	@Override
	@SuppressWarnings("all")
	public int hashCode() {
		// Same scheme as the other model types: prime 59, 43 for null references, and sortNumber
		// added directly as an int.
		final int PRIME = 59;
		int result = 1;
		final Object $iconTitle = this.getIconTitle();
		result = result * PRIME + ($iconTitle == null ? 43 : $iconTitle.hashCode());
		final Object $iconFilename = this.getIconFilename();
		result = result * PRIME + ($iconFilename == null ? 43 : $iconFilename.hashCode());
		final Object $description = this.getDescription();
		result = result * PRIME + ($description == null ? 43 : $description.hashCode());
		result = result * PRIME + this.getSortNumber();
		final Object $warningCauses = this.getWarningCauses();
		result = result * PRIME + ($warningCauses == null ? 43 : $warningCauses.hashCode());
		return result;
	}

	@Override
	public boolean isHeader() {
		return false;
	}

	@SuppressWarnings("all")
	public void setDescription(String description) {
		this.description = description;
	}

	@SuppressWarnings("all")
	public void setIconFilename(String iconFilename) {
		this.iconFilename = iconFilename;
	}

	@SuppressWarnings("all")
	public void setIconTitle(String iconTitle) {
		this.iconTitle = iconTitle;
	}

	@SuppressWarnings("all")
	public void setSortNumber(int sortNumber) {
		this.sortNumber = sortNumber;
	}

	@SuppressWarnings("all")
	public void setWarningCauses(List<WarningCause> warningCauses) {
		this.warningCauses = warningCauses;
	}

	@Override
	@SuppressWarnings("all")
	public String toString() {
		return "Warning(iconTitle=" + this.getIconTitle() + ", iconFilename=" + this.getIconFilename() + ", description=" + this.getDescription() + ", sortNumber=" + this.getSortNumber() + ", warningCauses=" + this.getWarningCauses() + ")";
	}

	/**
	 * Uses explicit comparisons rather than subtraction, so extreme values cannot overflow:
	 * Integer.MIN_VALUE against 1 gives -1. Equal numbers return 0 even when other fields differ,
	 * so a stable sort keeps such warnings in their input order.
	 */
	@Override
	public int compareTo(Warning other) {
		if (sortNumber > other.sortNumber) {
			return 1;
		} else if (sortNumber < other.sortNumber) {
			return -1;
		} else {
			return 0;
		}
	}
}

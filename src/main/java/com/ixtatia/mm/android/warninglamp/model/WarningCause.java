/*
 * Describes one cause of a warning: a title plus lists of descriptions, hints, solutions and
 * variants, bound from JSON with unknown properties ignored.
 * WarninglampStringProvider.buildCauseText reads the description and hint lists and accepts either
 * one being null. Equality and hash code cover all five fields, comparing lists element by element
 * through List.equals and List.hashCode. Nested model objects are therefore compared by their own
 * field-wise equals.
 */
package com.ixtatia.mm.android.warninglamp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WarningCause implements Serializable {

	/**
	 * May be null when the JSON lacks it. buildCauseText then treats it as an empty list.
	 */
	@JsonProperty("causeDescriptions")
	private List<CauseDescription> causeDescriptions;
	/**
	 * Each hint is written after all descriptions in buildCauseText, with a double break between
	 * entries.
	 */
	@JsonProperty("causeHints")
	private List<CauseHint> causeHints;
	@JsonProperty("title")
	private String title;
	/**
	 * Solutions attached directly to the cause. Each variant can also carry its own solution list.
	 */
	@JsonProperty("warningSolutions")
	private List<WarningSolution> warningSolutions;
	/**
	 * Variant texts are built separately by buildVariantText, one variant at a time.
	 */
	@JsonProperty("warningVariants")
	private List<WarningVariant> warningVariants;

	/**
	 * Jackson needs this no-argument constructor before it fills the annotated fields.
	 */
	public WarningCause() {
	}

	/**
	 * Every argument is stored as given, with no copying and no null checks.
	 */
	public WarningCause(List<CauseDescription> causeDescriptions, List<CauseHint> causeHints, String title, List<WarningSolution> warningSolutions, List<WarningVariant> warningVariants) {
		this.causeDescriptions = causeDescriptions;
		this.causeHints = causeHints;
		this.title = title;
		this.warningSolutions = warningSolutions;
		this.warningVariants = warningVariants;
	}

	/**
	 * Both sides must accept each other in equals, so a subclass can refuse equality with a plain
	 * instance.
	 */
	@SuppressWarnings("all")
	protected boolean canEqual(Object other) {
		return other instanceof WarningCause;
	}

	/**
	 * Compares the fields in declaration order and stops at the first difference. The lists are
	 * compared by the elements' own equals.
	 */
	@Override
	@SuppressWarnings("all")
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof WarningCause)) return false;
		final WarningCause other = (WarningCause) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$causeDescriptions = this.getCauseDescriptions();
		final Object other$causeDescriptions = other.getCauseDescriptions();
		if (this$causeDescriptions == null ? other$causeDescriptions != null : !this$causeDescriptions.equals(other$causeDescriptions))
			return false;
		final Object this$causeHints = this.getCauseHints();
		final Object other$causeHints = other.getCauseHints();
		if (this$causeHints == null ? other$causeHints != null : !this$causeHints.equals(other$causeHints))
			return false;
		final Object this$title = this.getTitle();
		final Object other$title = other.getTitle();
		if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
		final Object this$warningSolutions = this.getWarningSolutions();
		final Object other$warningSolutions = other.getWarningSolutions();
		if (this$warningSolutions == null ? other$warningSolutions != null : !this$warningSolutions.equals(other$warningSolutions))
			return false;
		final Object this$warningVariants = this.getWarningVariants();
		final Object other$warningVariants = other.getWarningVariants();
		if (this$warningVariants == null ? other$warningVariants != null : !this$warningVariants.equals(other$warningVariants))
			return false;
		return true;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show in this cause.
	 */
	@SuppressWarnings("all")
	public List<CauseDescription> getCauseDescriptions() {
		return this.causeDescriptions;
	}

	@SuppressWarnings("all")
	public List<CauseHint> getCauseHints() {
		return this.causeHints;
	}

	@SuppressWarnings("all")
	public String getTitle() {
		return this.title;
	}

	@SuppressWarnings("all")
	public List<WarningSolution> getWarningSolutions() {
		return this.warningSolutions;
	}

	@SuppressWarnings("all")
	public List<WarningVariant> getWarningVariants() {
		return this.warningVariants;
	}

	/**
	 * With all five fields null the result runs 1, 102, 6061, 357642, 21100921, and finally
	 * 1244954382.
	 */
	@Override
	@SuppressWarnings("all")
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $causeDescriptions = this.getCauseDescriptions();
		result = result * PRIME + ($causeDescriptions == null ? 43 : $causeDescriptions.hashCode());
		final Object $causeHints = this.getCauseHints();
		result = result * PRIME + ($causeHints == null ? 43 : $causeHints.hashCode());
		final Object $title = this.getTitle();
		result = result * PRIME + ($title == null ? 43 : $title.hashCode());
		final Object $warningSolutions = this.getWarningSolutions();
		result = result * PRIME + ($warningSolutions == null ? 43 : $warningSolutions.hashCode());
		final Object $warningVariants = this.getWarningVariants();
		result = result * PRIME + ($warningVariants == null ? 43 : $warningVariants.hashCode());
		return result;
	}

	@SuppressWarnings("all")
	public void setCauseDescriptions(List<CauseDescription> causeDescriptions) {
		this.causeDescriptions = causeDescriptions;
	}

	@SuppressWarnings("all")
	public void setCauseHints(List<CauseHint> causeHints) {
		this.causeHints = causeHints;
	}

	@SuppressWarnings("all")
	public void setTitle(String title) {
		this.title = title;
	}

	@SuppressWarnings("all")
	public void setWarningSolutions(List<WarningSolution> warningSolutions) {
		this.warningSolutions = warningSolutions;
	}

	@SuppressWarnings("all")
	public void setWarningVariants(List<WarningVariant> warningVariants) {
		this.warningVariants = warningVariants;
	}

	@Override
	@SuppressWarnings("all")
	public String toString() {
		return "WarningCause(causeDescriptions=" + this.getCauseDescriptions() + ", causeHints=" + this.getCauseHints() + ", title=" + this.getTitle() + ", warningSolutions=" + this.getWarningSolutions() + ", warningVariants=" + this.getWarningVariants() + ")";
	}
}

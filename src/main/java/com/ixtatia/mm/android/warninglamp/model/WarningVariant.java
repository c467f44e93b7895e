/*
 * Describes one variant of a warning cause: a title, a header, a description, a consequence and
 * its own solution list, bound from JSON. buildVariantText joins the header, the description and
 * the consequence in that order and skips missing parts; the title and the solutions are not part
 * of that text. Equality and hash code cover all five fields, comparing the solution list element
 * by element.
 */
package com.ixtatia.mm.android.warninglamp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WarningVariant implements Serializable {

	/**
	 * buildVariantText places this last, after a double break, and only when present.
	 */
	@JsonProperty("consequence")
	private String consequence;
	@JsonProperty("description")
	private String description;
	/**
	 * buildVariantText writes this first, with no break before it.
	 */
	@JsonProperty("header")
	private String header;
	@JsonProperty("title")
	private String title;
	/**
	 * A solution list of the variant's own, separate from the one on WarningCause.
	 */
	@JsonProperty("warningSolutions")
	private List<WarningSolution> warningSolutions;

	/**
	 * Jackson needs this no-argument constructor before it fills the annotated fields.
	 */
	public WarningVariant() {
	}

	/**
	 * The parameters run consequence, description, header, title, unlike the display order. Four
	 * are Strings, so arguments given in the wrong order still compile.
	 */
	public WarningVariant(String consequence, String description, String header, String title, List<WarningSolution> warningSolutions) {
		this.consequence = consequence;
		this.description = description;
		this.header = header;
		this.title = title;
		this.warningSolutions = warningSolutions;
	}

	/**
	 * Both sides must accept each other in equals, so a subclass can refuse equality with a plain
	 * instance.
	 */
	@SuppressWarnings("all")
	protected boolean canEqual(Object other) {
		return other instanceof WarningVariant;
	}

	/**
	 * Compares the fields in declaration order and stops at the first difference. The solution
	 * list is compared by element equals.
	 */
	@Override
	@SuppressWarnings("all")
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof WarningVariant)) return false;
		final WarningVariant other = (WarningVariant) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$consequence = this.getConsequence();
		final Object other$consequence = other.getConsequence();
		if (this$consequence == null ? other$consequence != null : !this$consequence.equals(other$consequence))
			return false;
		final Object this$description = this.getDescription();
		final Object other$description = other.getDescription();
		if (this$description == null ? other$description != null : !this$description.equals(other$description))
			return false;
		final Object this$header = this.getHeader();
		final Object other$header = other.getHeader();
		if (this$header == null ? other$header != null : !this$header.equals(other$header)) return false;
		final Object this$title = this.getTitle();
		final Object other$title = other.getTitle();
		if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
		final Object this$warningSolutions = this.getWarningSolutions();
		final Object other$warningSolutions = other.getWarningSolutions();
		if (this$warningSolutions == null ? other$warningSolutions != null : !this$warningSolutions.equals(other$warningSolutions))
			return false;
		return true;
	}

	@SuppressWarnings("all")
	public String getConsequence() {
		return this.consequence;
	}

	@SuppressWarnings("all")
	public String getDescription() {
		return this.description;
	}

	@SuppressWarnings("all")
	public String getHeader() {
		return this.header;
	}

	@SuppressWarnings("all")
	public String getTitle() {
		return this.title;
	}

	@SuppressWarnings("all")
	public List<WarningSolution> getWarningSolutions() {
		return this.warningSolutions;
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
		final Object $consequence = this.getConsequence();
		result = result * PRIME + ($consequence == null ? 43 : $consequence.hashCode());
		final Object $description = this.getDescription();
		result = result * PRIME + ($description == null ? 43 : $description.hashCode());
		final Object $header = this.getHeader();
		result = result * PRIME + ($header == null ? 43 : $header.hashCode());
		final Object $title = this.getTitle();
		result = result * PRIME + ($title == null ? 43 : $title.hashCode());
		final Object $warningSolutions = this.getWarningSolutions();
		result = result * PRIME + ($warningSolutions == null ? 43 : $warningSolutions.hashCode());
		return result;
	}

	@SuppressWarnings("all")
	public void setConsequence(String consequence) {
		this.consequence = consequence;
	}

	@SuppressWarnings("all")
	public void setDescription(String description) {
		this.description = description;
	}

	@SuppressWarnings("all")
	public void setHeader(String header) {
		this.header = header;
	}

	@SuppressWarnings("all")
	public void setTitle(String title) {
		this.title = title;
	}

	@SuppressWarnings("all")
	public void setWarningSolutions(List<WarningSolution> warningSolutions) {
		this.warningSolutions = warningSolutions;
	}

	@Override
	@SuppressWarnings("all")
	public String toString() {
		return "WarningVariant(consequence=" + this.getConsequence() + ", description=" + this.getDescription() + ", header=" + this.getHeader() + ", title=" + this.getTitle() + ", warningSolutions=" + this.getWarningSolutions() + ")";
	}
}

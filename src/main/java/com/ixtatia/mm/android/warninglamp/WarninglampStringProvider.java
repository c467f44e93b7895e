/*
 * Builds HTML text for display from the warning-lamp model: one string for a cause's descriptions
 * and hints, one for a variant, and one for a list of solutions. Each public build method first
 * resets the shared buffer field, fills it through the three append helpers and then returns it,
 * so the helpers only write into the build that is running. Parts are joined with line-break
 * markup. A null input gives an empty string.
 */
package com.ixtatia.mm.android.warninglamp;

import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.warninglamp.model.CauseDescription;
import com.ixtatia.mm.android.warninglamp.model.CauseHint;
import com.ixtatia.mm.android.warninglamp.model.WarningCause;
import com.ixtatia.mm.android.warninglamp.model.WarningSolution;
import com.ixtatia.mm.android.warninglamp.model.WarningVariant;

import java.util.Collections;
import java.util.List;

class WarninglampStringProvider {
	/**
	 * Output under construction. It is reset to empty at the start of every build method and
	 * returned at the end.
	 */
	private String buffer;

	/**
	 * Appends the string only when Strings.isNullOrEmpty rejects it; otherwise buffer is left
	 * unchanged.
	 */
	private void appendIfNotEmpty(String string) {
		if (!Strings.isNullOrEmpty(string)) {
			buffer += string;
		}
	}

	/**
	 * The separator follows the string only when the string itself was appended, and a null
	 * separator adds nothing.
	 */
	private void appendPair(String string1, String seperator) {
		if (!Strings.isNullOrEmpty(string1)) {
			buffer += string1;
			if (seperator != null) {
				buffer += seperator;
			}
		}
	}

	private void appendWithSeparators(String seperator1, String string, String seperator2) {
		if (!Strings.isNullOrEmpty(string)) {
			if (seperator1 != null) {
				buffer += seperator1;
			}
			buffer += string;
			if (seperator2 != null) {
				buffer += seperator2;
			}
		}
	}

	/**
	 * Example: descriptions (A, x) and (null, y) plus hint h give A, a single break, x, a double
	 * break, y, a double break, h.
	 */
	public String buildCauseText(WarningCause cause) {
		int causeDescriptionLength;
		int causeHintLength;
		int i;

		buffer = "";

		if (cause == null) {
			return buffer;
		}

		causeDescriptionLength = cause.getCauseDescriptions() != null ? cause.getCauseDescriptions().size() : 0;
		for (i = 0; i < causeDescriptionLength; i++) {
			// The separator goes before every entry after the first, even when that entry then
			// adds no text.
			if(i > 0) { 
				buffer += "<br /><br />";
			}
			CauseDescription causeDescription = cause.getCauseDescriptions().get(i);
			appendPair(causeDescription.getConfiguration(), "<br />");
			appendIfNotEmpty(causeDescription.getDescription());
		}

		causeHintLength = cause.getCauseHints() != null ? cause.getCauseHints().size() : 0;
		// This is skipped when no description text was written, so the hints then open the text
		// with no leading break.
		if (causeHintLength > 0 && !Strings.isNullOrEmpty(buffer)) {
			buffer += "<br /><br />";
		}
		for (i = 0; i < causeHintLength; i++) {
			if(i > 0) { 
				buffer += "<br /><br />";
			}
			CauseHint causeHint = cause.getCauseHints().get(i);
			appendIfNotEmpty(causeHint.getHint());
		}

		return buffer;
	}

	public String buildVariantText(WarningVariant variant) {
		buffer = "";

		if (variant == null) {
			return buffer;
		}

		appendIfNotEmpty(variant.getHeader());
		appendWithSeparators("<br /><br />", variant.getDescription(), null);
		appendWithSeparators("<br /><br />", variant.getConsequence(), null);

		return buffer;
	}

	public String buildSolutionText(List<WarningSolution> warningSolutions) {
		buffer = "";

		if (warningSolutions == null) {
			return buffer;
		}

		// Sorts the caller's list in place by sortNumber. Collections.sort is stable, so solutions
		// with equal numbers keep their given order.
		Collections.sort(warningSolutions);
		int count = warningSolutions != null ? warningSolutions.size() : 0;
		for (int i = 0; i < count; i++) {
			if(i > 0) { 
				buffer += "<br /><br />";
			}
			WarningSolution warningSolution = warningSolutions.get(i);
			appendIfNotEmpty(warningSolution.getAction());
			// The hint follows the action after a non-breaking space entity, and only when the
			// hint is present.
			appendWithSeparators("&nbsp;", warningSolution.getHint(), null);
		}

		return buffer;
	}

}

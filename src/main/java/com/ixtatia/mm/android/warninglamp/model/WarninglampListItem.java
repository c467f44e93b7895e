/*
 * Contract for list rows, met by Topic headers and Warning rows.
 */
package com.ixtatia.mm.android.warninglamp.model;

public interface WarninglampListItem {
	boolean isHeader();
	String getIconName();
	String getTitle();
	Warning getSelectedWarning();
}

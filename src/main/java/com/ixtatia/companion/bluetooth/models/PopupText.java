/*
 * Holds one block of popup text with its alignment and format string; Popup uses it for its
 * header, body and footer.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

public class PopupText {

	private String text;
	private MbEnums.Align alignment;
	private String format;

	/**
	 * CST
	 */
	public PopupText() {

	}

	/**
	 * CST
	 */
	public PopupText(String separator, MbEnums.Align align, String format) {
		// The first argument, named separator, becomes the block's text.
		this.text = separator;
		this.alignment = align;
		this.format = format;
	}

	public MbEnums.Align getAlignment() {
		return alignment;
	}

	public String getFormat() {
		return format;
	}

	public String getText() {
		return text;
	}

	public void setAlignment(MbEnums.Align alignment) {
		this.alignment = alignment;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setText(String text) {
		this.text = text;
	}

}

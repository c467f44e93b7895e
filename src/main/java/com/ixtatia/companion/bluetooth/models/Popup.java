/*
 * Collects what a popup needs: button labels, header, body and footer texts, an optional bitmap
 * with its compression format and quality, and a timeout in seconds. The button count is taken
 * from the list whenever a list goes through the full constructor or setButtons, and is 0 for a
 * null list.
 */
package com.ixtatia.companion.bluetooth.models;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class Popup {

	private ArrayList<String> buttons;
	private int numberOfButtons;
	private PopupText header;
	private PopupText body;
	private PopupText footer;
	private Bitmap image;
	/**
	 * The defaults for quality, image format and timeout hold only with the no-argument
	 * constructor; the full constructor overwrites all three, even with null or zero.
	 */
	private int quality = 100;
	private Bitmap.CompressFormat imageFormat = Bitmap.CompressFormat.PNG;
	private int timeout = 30;

	/**
	 * CST
	 */
	public Popup() {

	}

	/**
	 * CST
	 */
	public Popup(ArrayList<String> buttons, PopupText header, PopupText body, PopupText footer,
		Bitmap image, int quality, Bitmap.CompressFormat imageFormat, int timeOutSeconds) {
		this.buttons = buttons;
		// The count is read once here; entries added to or removed from the same list later do not
		// update it, and setNumberOfButtons can set it independently of the list.
		this.numberOfButtons = (buttons != null ? buttons.size() : 0);
		this.header = header;
		this.body = body;
		this.footer = footer;
		this.image = image;
		this.quality = quality;
		this.imageFormat = imageFormat;
		this.timeout = timeOutSeconds;
	}

	public PopupText getBody() {
		return body;
	}

	public ArrayList<String> getButtons() {
		return buttons;
	}

	public PopupText getFooter() {
		return footer;
	}

	public PopupText getHeader() {
		return header;
	}

	public Bitmap getImage() {
		return image;
	}

	public Bitmap.CompressFormat getImageFormat() {
		return imageFormat;
	}

	public int getNumberOfButtons() {
		return numberOfButtons;
	}

	public int getQuality() {
		return quality;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setBody(PopupText body) {
		this.body = body;
	}

	public void setButtons(ArrayList<String> buttons) {
		this.buttons = buttons;
		this.numberOfButtons = (buttons != null ? buttons.size() : 0);
	}

	public void setFooter(PopupText footer) {
		this.footer = footer;
	}

	public void setHeader(PopupText header) {
		this.header = header;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setImageFormat(Bitmap.CompressFormat imageFormat) {
		this.imageFormat = imageFormat;
	}

	public void setNumberOfButtons(int numberOfButtons) {
		this.numberOfButtons = numberOfButtons;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

}

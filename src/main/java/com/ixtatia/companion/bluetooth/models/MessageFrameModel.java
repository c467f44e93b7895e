/*
 * Mutable holder for two values read from an incoming frame, a start-of-frame marker as a string
 * and a data length; they stay null and 0 until set.
 */
package com.ixtatia.companion.bluetooth.models;

public class MessageFrameModel {

	private String incomingStartOfFrame;
	private int incomingDatalen;

	/**
	 * CST
	 */
	public MessageFrameModel() {

	}

	public int getIncomingDatalen() {
		return incomingDatalen;
	}

	public String getIncomingStartOfFrame() {
		return incomingStartOfFrame;
	}

	public void setIncomingDatalen(int incomingDatalen) {
		this.incomingDatalen = incomingDatalen;
	}

	public void setIncomingStartOfFrame(String incomingStartOfFrame) {
		this.incomingStartOfFrame = incomingStartOfFrame;
	}

}

/*
 * Carries the outcome of an image transfer: a success flag and the identifier of the image it
 * refers to, both set through the constructor's setter calls and changeable afterwards.
 */
package com.ixtatia.companion.bluetooth.models;

public class ImageTransferAck {
	@SuppressWarnings("unused")
    private static final String logTag = AuthResponse.class.getSimpleName();
	
	private boolean successful;
	private String imgId;

	/**
	 * CST
	 */
	public ImageTransferAck(boolean successful, String imgId) {
		setResult(successful);
		setImgId(imgId);
	}

	public String getImgId() {
		return imgId;
	}

	public boolean isSuccessful() {
		return successful;
	}

	public void setImgId(String imgId) {
		this.imgId = imgId;
	}

	public void setResult(boolean successful) {
		this.successful = successful;
	}

}

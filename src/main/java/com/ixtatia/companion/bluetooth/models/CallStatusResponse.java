/*
 * Plain holder for a call's status and type enums; both fields are public and can be reassigned.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

public class CallStatusResponse {
	
	public MbEnums.CallStatus callStatus;
	public MbEnums.CallType callType;

	public CallStatusResponse(MbEnums.CallStatus callStatus, MbEnums.CallType callType) {
		super();
		this.callStatus = callStatus;
		this.callType = callType;
	}
	
}

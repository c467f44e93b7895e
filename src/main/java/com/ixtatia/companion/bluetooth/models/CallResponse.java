/*
 * Immutable pair of a request string and the call result returned for it, compared by value.
 * equals and hashCode both use the two fields null-safely, so responses with the same pair work as
 * equal map keys.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

public class CallResponse {

	private static final String logTag = CallResponse.class.getSimpleName();
	public final String request;

	public final MbEnums.CallResult status;

	public CallResponse(String request, MbEnums.CallResult status) {
		super();
		this.request = request;
		this.status = status;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		CallResponse other = (CallResponse) o;
		if (request == null ? other.request != null : !request.equals(other.request))
			return false;
		if (status == null) {
			if (other.status != null)
				return false;
		} else if (!status.equals(other.status))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Starts from the request hash rather than from 1, then folds status in with the factor
		// 31.
		int result = request == null ? 0 : request.hashCode();
		result = 31 * result + (status == null ? 0 : status.hashCode());
		return result;
	}
	
}

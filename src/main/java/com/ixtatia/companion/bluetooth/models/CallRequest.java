/*
 * Wraps a phone number and renders it as a call-request XML element whose request attribute
 * carries the number. The attribute is omitted when the number is null.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class CallRequest {
	
	private final String logTag = CallRequest.class.getSimpleName();
	
	public String phoneNumber = null;
	
	public CallRequest(String number) {
		super();
		this.phoneNumber = number;
	}
	
	/**
	 * Only IOException is caught here, so IllegalArgumentException or IllegalStateException from
	 * the serializer reach the caller.
	 */
	public String writeXml() {
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writerXML = new StringWriter(80);
		try {
			serializer.setOutput(writerXML);
			serializer.startTag("", "call-request");
			if( phoneNumber != null) {
				serializer.attribute("", "request", phoneNumber);
			}
			serializer.endTag("", "call-request");
			serializer.flush();
		} catch(IOException excep) {
			MbLog.e(logTag, "error writeXml(): " + excep);
		}
		return writerXML.toString();
	}

}

/*
 * Produces an empty call-status-request XML element with no attributes, so every call gives the
 * same text. If the serializer throws an IOException, it is logged and the text written so far is
 * returned.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class CallStatusRequest {
	
	/**
     * Logger tag
     */
    private final String logTag = CallStatusRequest.class
            .getSimpleName();

	public String writeXml() {
		
		XmlSerializer serializer = Xml.newSerializer();		
		StringWriter writerXML = new StringWriter(80);
		try {
			serializer.setOutput(writerXML);
			serializer.startTag("", "call-status-request");
			serializer.endTag("", "call-status-request");
			serializer.flush();
		} catch(IOException excep) {
			  MbLog.e(logTag, "error writeXml(): " + excep);
		}
		return writerXML.toString();
	}	
}

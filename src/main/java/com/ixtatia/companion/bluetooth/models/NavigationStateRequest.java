/*
 * Builds the XML for a navigation state request: writeXml emits one empty element with no
 * attributes and returns it as a string, logging an IOException and returning what was written so
 * far.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class NavigationStateRequest {
	
	private final String logTag = NavigationStateRequest.class.getSimpleName();

	private final String elementName;

	/**
	 * CST
	 */
	public NavigationStateRequest() {
		// defaults
		elementName = "navigation-state-request ";
	}

	public String writeXml() {

		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter(80);

		try {
			serializer.setOutput(writer);

			// The element name is fixed in the constructor and used for both the start and end
			// tag, so the two always match.
			serializer.startTag("", elementName);
			
			serializer.endTag("", elementName);

			serializer.flush();

		} 
		catch (IOException e) {

			MbLog.e(logTag, "error writeXml(): " + e);
		}

		return writer.toString();

	}

}

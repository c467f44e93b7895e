/*
 * Acknowledges an ignition event by rendering an event-update-ignition-ack XML element whose state
 * attribute holds the ignition state in upper case. Serializer errors are logged, and the text
 * written so far is returned.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class EventUpdateIgnitionAck {

	/**
     * Logger tag
     */
    private final String logTag = EventUpdateIgnitionAck.class
            .getSimpleName();

    // XML details
    private MbEnums.EventIgnitionState ignitionState;    
    private int bufferSize = 80;
	
	public EventUpdateIgnitionAck(MbEnums.EventIgnitionState ignitionState) {
		super();
		this.ignitionState = ignitionState;
	}

	public String writeXml() {
		XmlSerializer xml = Xml.newSerializer();		
		StringWriter xmlString = new StringWriter(bufferSize);
		try {
			xml.setOutput(xmlString);
			xml.startTag("", "event-update-ignition-ack");

			// The state is left out when it is null or its text is blank. Otherwise the text is
			// upper-cased, so a value that prints as off is sent as OFF.
			if (ignitionState != null && ignitionState.toString().trim().length() > 0) {
				xml.attribute("", "state", String.valueOf(ignitionState).toUpperCase());
			}
			xml.endTag("", "event-update-ignition-ack");
			xml.flush();
			
		} catch(IllegalArgumentException | IllegalStateException | IOException excep) {
			MbLog.e(logTag, "error while writing xml", excep);
		}
		return xmlString.toString();
	}
}

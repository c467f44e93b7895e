/*
 * Carries a navigation update, made of a state enum and an ETA string, and renders them as
 * attributes of one event-update-navigation XML element. Both fields are final and set only by the
 * constructor.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class EventUpdateNavigation {
	
	private static final String logTag = EventUpdateNavigation.class.getSimpleName();
	
	//Attributes
	private final MbEnums.UpdateState eventUpdateState;
	private final String eta;
	
	public EventUpdateNavigation(MbEnums.UpdateState eventUpdateState, String eta) {
		super();
		this.eventUpdateState = eventUpdateState;
		this.eta = eta;
	}
	
	public String getEta() {
		return eta;
	}
	
	public MbEnums.UpdateState getEventUpdateState() {
		return eventUpdateState;
	}
	
	/**
	 * Serializer errors are logged instead of thrown, and the possibly incomplete text is
	 * returned.
	 */
	public String writeXml() {
		XmlSerializer xml = Xml.newSerializer();		
		StringWriter xmlString = new StringWriter(80);
		try {
			xml.setOutput(xmlString);
			xml.startTag("", "event-update-navigation");                      
			
			if (eventUpdateState != null && eventUpdateState.toString().trim().length() > 0) {
				xml.attribute("", "state", eventUpdateState.toString());
			}

			// The ETA is checked after trimming but written untrimmed, so surrounding spaces reach
			// the output.
			if (eta != null && eta.trim().length() > 0) {
				xml.attribute("", "eta", eta);
			}

			xml.endTag("", "event-update-navigation");
			xml.flush();
		} catch(IllegalArgumentException | IllegalStateException | IOException excep) {
			MbLog.e(logTag, "error while writing xml", excep);
		}
		return xmlString.toString();
	}
}

/*
 * Produces an empty eta-request XML element with no attributes. The root name is fixed once in the
 * constructor and reused for the start and end tags, so the two always match.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class EtaRequest {
	
	/**
     * Logger tag
     */
    private final String logTag = EtaRequest.class
            .getSimpleName();

    private final String rootTagName;

	public EtaRequest() {
        // The root tag name includes a trailing space
        rootTagName = "eta-request ";
    }
	    
    public String writeXml() {
    	XmlSerializer xml = Xml.newSerializer();		
		StringWriter xmlString = new StringWriter(80);
		try {
			xml.setOutput(xmlString);
			xml.startTag("", rootTagName);        
			xml.endTag("", rootTagName);
			xml.flush();
		} catch(IOException excep) {
			// Only IOException is logged here; other serializer exceptions reach the caller.
			MbLog.e(logTag, "error writeXml(): " + excep);
		}
		return xmlString.toString();
    }
}

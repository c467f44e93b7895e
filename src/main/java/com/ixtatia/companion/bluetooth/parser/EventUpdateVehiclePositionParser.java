/*
 * Parses an event-update-vehicle-position XML message and keeps its format attribute as an
 * EventUpdateVehiclePosition. All work happens in the constructor: a SAX parse drives the inner
 * handler, which sets the update field and records the current element name. Both fields are
 * protected for tests. Parse errors are printed, and getEventUpdateVehiclePosition then returns
 * null or the value set before the error.
 */
package com.ixtatia.companion.bluetooth.parser;

import android.support.annotation.VisibleForTesting;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.EventUpdateVehiclePosition;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EventUpdateVehiclePositionParser
{

	// ===========================================================
	// Final Fields
	// ===========================================================

	private final String TAG = EventUpdateVehiclePositionParser.class.getSimpleName();


	// ===========================================================
	// Fields
	// ===========================================================

	@VisibleForTesting
	protected EventUpdateVehiclePosition update;

	/**
	 * Updated on every start tag and reset to "" on every end tag, so after a full parse it is
	 * empty.
	 */
	@VisibleForTesting
	protected String currentElement;

	public EventUpdateVehiclePositionParser(String xml_data) {

		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp;
			sp = spf.newSAXParser();
			// The platform default charset is used to get the bytes; a null xml_data throws
			// uncaught.
			ByteArrayInputStream is = new ByteArrayInputStream(xml_data.getBytes());
			sp.parse(is, new EventUpdateVehiclePositionHandler());
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// ===========================================================
	// Accessors
	// ===========================================================
	public EventUpdateVehiclePosition getEventUpdateVehiclePosition() {
		return update;
	}

	private class EventUpdateVehiclePositionHandler extends DefaultHandler {


	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {


		currentElement = qName;

		// Any other element is logged as not found.
		if (currentElement.equals("event-update-vehicle-position"))
		{
			// parse format
			String format = attributes.getValue("format");
			// Only a format with non-whitespace content creates a position; otherwise update stays
			// null.
			if ((format != null) && (format.trim().length() > 0))
			{
				update = new EventUpdateVehiclePosition(format);
			}
		}
		else {
			MbLog.e(TAG, "Not found: event-update-vehicle-position");
		}


	}

	@Override
	public void endElement(String uri, String localName, String qName) {

		// Cleared so that the value never names an element that has already closed.
		currentElement = "";
	}

	// external entities are never loaded
	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		// Returning a non-null source stops the parser from opening the system id on its own.
		return new InputSource(new StringReader(""));
	}




}

}

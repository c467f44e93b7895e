/*
 * Extracts the format attribute of an event-update-vehicle-destination XML message into an
 * EventUpdateVehicleDestination. The constructor performs the SAX parse, and the handler's
 * startElement is the only place mDestination is set. The getter returns null when the root is
 * absent, the format is blank, or parsing failed.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.EventUpdateVehicleDestination;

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

public class EventUpdateVehicleDestinationParser {

private EventUpdateVehicleDestination mDestination;

	private  final String TAG = EventUpdateVehicleDestinationParser.class.getSimpleName();
	/**
	 * Last start tag's name, cleared by endElement.
	 */
	private String m_currentElement;

	public EventUpdateVehicleDestinationParser(String xml_data)
	{

		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp;
			sp = spf.newSAXParser();
			// The string is encoded with the platform default charset before parsing.
			ByteArrayInputStream is = new ByteArrayInputStream(xml_data.getBytes());
			sp.parse(is, new EventUpdateVehicleDestinationHandler());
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
	public EventUpdateVehicleDestination getEventUpdateVehicleDestination() {
		return mDestination;
	}

	private class EventUpdateVehicleDestinationHandler extends DefaultHandler
	{

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes)
		{

			m_currentElement = qName;

			// Non-matching elements are logged; when the root appears more than once, the last
			// non-blank format wins.
			if (m_currentElement.equals("event-update-vehicle-destination"))
			{
				// parse format
				String format = attributes.getValue("format");
				// A null or whitespace-only format creates no destination, so " " leaves
				// mDestination null.
				if ((format != null) && (format.trim().length() > 0))
				{
					mDestination = new EventUpdateVehicleDestination(format);
				}
			}
			else {
				MbLog.e(TAG, "Not found: event-update-vehicle-destination");
			}
		}
		@Override
		public void endElement(String uri, String localName, String qName) {

			m_currentElement = "";
		}

		// external entities are never loaded
		@Override
		public InputSource resolveEntity(String publicId, String systemId) {
			// A non-null empty source prevents the parser from opening the system id itself.
			return new InputSource(new StringReader(""));
		}


	}
}

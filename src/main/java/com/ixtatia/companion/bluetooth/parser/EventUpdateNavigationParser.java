/*
 * Reads an event-update-navigation XML message into an EventUpdateNavigation made from a guidance
 * state and an ETA string. Parsing happens entirely in the constructor; the handler's startElement
 * sets the protected update field, which getEventUpdateNavigation then returns. Errors are
 * printed, and update is left null unless the root tag was handled before the failure.
 */
package com.ixtatia.companion.bluetooth.parser;

import android.support.annotation.VisibleForTesting;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.EventUpdateNavigation;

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

public class EventUpdateNavigationParser
{

	// ===========================================================
	// Final Fields
	// ===========================================================

	private  final String TAG = EventUpdateNavigationParser.class.getSimpleName();


	// ===========================================================
	// Fields
	// ===========================================================

	@VisibleForTesting
	protected EventUpdateNavigation update;

	/**
	 * The start tag being handled; endElement resets it to "".
	 */
	private String m_currentElement;

	public EventUpdateNavigationParser(String xml_data)
	{

		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp;
			sp = spf.newSAXParser();
			// The bytes come from the platform default charset, and a null xml_data fails here
			// uncaught.
			ByteArrayInputStream is = new ByteArrayInputStream(xml_data.getBytes());
			sp.parse(is, new EventUpdateNavigationHandler());
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			// Covers UpdateState.valueOf rejecting an unknown state name; update then remains
			// null.
			e.printStackTrace();
		}
	}


	// ===========================================================
	// Accessors
	// ===========================================================
	public EventUpdateNavigation getEventUpdateNavigation() {
		return update;
	}

	/**
	 * Package-private rather than private, so code in the same package, such as tests, can build a
	 * handler directly.
	 */
	class EventUpdateNavigationHandler extends DefaultHandler
	{

		@Override
		public void startElement(String uri, String localName, String qName,
								 Attributes attributes) {


			m_currentElement = qName;

			// Other element names are logged and ignored; a repeated root element overwrites
			// update.
			if (m_currentElement.equals("event-update-navigation"))
			{
				// parse state
				MbEnums.UpdateState state = MbEnums.UpdateState.IDLE;
				// A missing or blank state keeps IDLE, while any other value must equal an
				// UpdateState constant name.
				if ((attributes.getValue("state") != null) && (attributes.getValue("state").trim().length() > 0))
				{
					String state_str = attributes.getValue("state");
					state =  MbEnums.UpdateState.valueOf(state_str);
				}

				// parse eta

				String eta = attributes.getValue("eta");

				// eta is passed on unchecked, so it may be null or empty.
				update = new EventUpdateNavigation(state,eta);

			}
			else {
				MbLog.e(TAG,"Not found: event-update-navigation");
			}
		}




		@Override
		public void endElement(String uri, String localName, String qName) {

			m_currentElement = "";
		}

		// external entities are never loaded
		@Override
		public InputSource resolveEntity(String publicId, String systemId) {
			// Returning an empty non-null source keeps the parser from fetching the system id.
			return new InputSource(new StringReader(""));
		}


	}


}

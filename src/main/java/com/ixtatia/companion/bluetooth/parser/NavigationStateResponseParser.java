/*
 * Reads a navigation state reply. The constructor parses the XML string with SAX, and the inner
 * handler turns the state attribute of a navigation-state-response element into an
 * MbEnums.UpdateState inside a NavigationStateResponse. getResponse returns that object, or null
 * when the element or its attribute is missing or the parse fails before reaching it.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.NavigationStateResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class NavigationStateResponseParser {

	private final String tag = NavigationStateResponseParser.class.getSimpleName();

	/**
	 * Qualified name of the element being opened, reset to empty when any element closes; only
	 * startElement reads it.
	 */
	private String currentElement;
	private NavigationStateResponse response;

	/**
	 * An unknown state name makes valueOf throw IllegalArgumentException out of the handler. That
	 * exception is caught here along with SAX, configuration and I/O errors, printed, and response
	 * keeps its earlier value.
	 */
	public NavigationStateResponseParser(String xml)
	{
		SAXParserFactory spf;
		try {
			spf = SAXParserFactory.newInstance();
			spf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser sp = spf.newSAXParser();

			sp.parse(new ByteArrayInputStream(xml.getBytes()), new NavigationStateResponseHandler());

		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	public NavigationStateResponse getResponse()
	{
		return response;
	}


	class NavigationStateResponseHandler extends DefaultHandler {

		public void endElement(String uri, String localName, String name) {
			currentElement = "";
		}

		public void startElement(String uri, String localName, String qName, Attributes attributes) {
			// Every other element, including any child of the response element, takes the else
			// branch and is logged as an error.
			currentElement = qName;

			if (currentElement.equals(ParserConstants.NAVIGATION_STATE_RESPONSE_XMLTAG))
			{
				MbLog.d(tag, "Parsing NavigationStateResponse");
				// A null or blank state leaves response unset. The value given to valueOf is not
				// trimmed, so a name with surrounding spaces passes this check but then makes
				// valueOf throw.
				if(attributes.getValue(ParserConstants.STATE_XMLTAG) != null &&
						attributes.getValue(ParserConstants.STATE_XMLTAG).trim().length() > 0)
				{
					MbEnums.UpdateState state = MbEnums.UpdateState.valueOf(attributes.getValue(ParserConstants.STATE_XMLTAG));
					response = new NavigationStateResponse(state);
				}
			}else {
				MbLog.e(tag, "Not found: poi-request");
			}
		}
	}
}

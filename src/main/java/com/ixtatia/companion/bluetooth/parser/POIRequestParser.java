/*
 * Reads a POI request. The constructor parses the XML string with SAX, and the inner handler reads
 * the request, action and imageIdentifier attributes of a poi-request element. It stores them in a
 * POIRequest returned by getRequest. Other elements are logged as errors, and getRequest stays
 * null when no poi-request element is seen or the parse fails first.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.POIRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class POIRequestParser
{
	private final String tag = POIRequestParser.class.getSimpleName();

	private String currentElement;
	private POIRequest request;

	/**
	 * An unknown request or action name makes valueOf throw IllegalArgumentException from the
	 * handler; it is caught and printed here with the SAX and I/O errors, leaving request as it
	 * was.
	 */
	public POIRequestParser(String xml)
	{
		SAXParserFactory spf;
		try {
			spf = SAXParserFactory.newInstance();
			spf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser sp = spf.newSAXParser();

			sp.parse(new ByteArrayInputStream(xml.getBytes()), new POIRequestHandler());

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

	public POIRequest getRequest()
	{
		return request;
	}


	private class POIRequestHandler extends DefaultHandler {

		public void endElement(String uri, String localName, String name) {
			currentElement = "";
		}

		public void startElement(String uri, String localName, String qName, Attributes attributes) {
			// Holds the opening tag's qualified name until the matching end tag resets it to
			// empty.
			currentElement = qName;

			if (currentElement.equals(ParserConstants.POI_REQUEST_XMLTAG))
			{
				MbLog.d(tag, "Parsing POIRequest");
				MbEnums.RequestType requestType = null;
				MbEnums.ActionType actionType = null;
				String imageIndentifier = null;

				// A null or blank attribute leaves requestType null. Otherwise the raw, untrimmed
				// value must equal an MbEnums.RequestType constant name, or valueOf throws.
				if(attributes.getValue(ParserConstants.REQUEST_XMLTAG) != null &&
							attributes.getValue(ParserConstants.REQUEST_XMLTAG).trim().length() > 0)
					requestType = MbEnums.RequestType.valueOf(attributes.getValue(ParserConstants.REQUEST_XMLTAG));

				// Same rule as above, against MbEnums.ActionType.
				if(attributes.getValue(ParserConstants.ACTION_XMLTAG) != null &&
						attributes.getValue(ParserConstants.ACTION_XMLTAG).trim().length() > 0)
					actionType = MbEnums.ActionType.valueOf(attributes.getValue(ParserConstants.ACTION_XMLTAG));

				// The identifier is kept as text. A blank value counts as absent, but a non-blank
				// one is stored with any surrounding spaces.
				if(attributes.getValue(ParserConstants.IMAGE_IDENTIFIER_XMLTAG) != null &&
						attributes.getValue(ParserConstants.IMAGE_IDENTIFIER_XMLTAG).trim().length() > 0)
					imageIndentifier = attributes.getValue(ParserConstants.IMAGE_IDENTIFIER_XMLTAG);

				// All three parts may be null; a later poi-request element overwrites this object.
				request = new POIRequest(requestType, actionType, imageIndentifier);
			}else {
				MbLog.e(tag, "Not found: poi-request");
			}
		}
	}
}

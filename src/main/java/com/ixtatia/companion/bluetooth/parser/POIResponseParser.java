/*
 * Reads a POI response. The constructor runs a SAX parse of the XML string, and the inner handler
 * picks up the request, format and count attributes of a poi-request element, the same name the
 * request parser matches. From these it builds a POIResponse, which getResponse returns, or null
 * if no such element was parsed.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.POIResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class POIResponseParser {

	private final String tag = POIResponseParser.class.getSimpleName();

	private String currentElement;
	private POIResponse response;

	/**
	 * Errors from SAX, parser setup and I/O are printed, as is IllegalArgumentException. That last
	 * case covers an unknown enum name and also NumberFormatException, which extends it. In each
	 * case response keeps its previous value.
	 */
	public POIResponseParser(String xml)
	{
		SAXParserFactory spf;
		try {
			spf = SAXParserFactory.newInstance();
			spf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser sp = spf.newSAXParser();

			sp.parse(new ByteArrayInputStream(xml.getBytes()), new POIResponseHandler());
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

	public POIResponse getResponse()
	{
		return response;
	}


	private class POIResponseHandler extends DefaultHandler {

		public void endElement(String uri, String localName, String name) {
			currentElement = "";
		}

		public void startElement(String uri, String localName, String qName, Attributes attributes) {
			// Only the opening tag is examined; endElement resets this to empty.
			currentElement = qName;

			// ParserConstants.POI_RESPONSE_XMLTAG holds the same value, so either constant matches
			// here.
			if (currentElement.equals(ParserConstants.POI_REQUEST_XMLTAG))
			{
				MbLog.d(tag, "Parsing POIResponse");
				MbEnums.POIRequestType requestType = null;
				MbEnums.FormatType formatType = null;
				// Stays 0 when the count attribute is absent or blank.
				int count = 0;

				// The enum strings are not trimmed, so they must equal a constant name exactly.
				if(attributes.getValue(ParserConstants.REQUEST_XMLTAG) != null &&
									attributes.getValue(ParserConstants.REQUEST_XMLTAG).trim().length() > 0)
					requestType = MbEnums.POIRequestType.valueOf(attributes.getValue(ParserConstants.REQUEST_XMLTAG));

				if(attributes.getValue(ParserConstants.FORMAT_XMLTAG) != null &&
									attributes.getValue(ParserConstants.FORMAT_XMLTAG).trim().length() > 0)
					formatType = MbEnums.FormatType.valueOf(attributes.getValue(ParserConstants.FORMAT_XMLTAG));

				// Unlike the enum attributes, count is trimmed before parsing, so " 3 " gives 3.
				// "3.5" throws NumberFormatException, which the constructor catches, and no
				// response is built for this element.
				if(attributes.getValue(ParserConstants.COUNT_XMLTAG) != null &&
									attributes.getValue(ParserConstants.COUNT_XMLTAG).trim().length() > 0)
					count = Integer.parseInt(attributes.getValue(ParserConstants.COUNT_XMLTAG).trim());

				response = new POIResponse(requestType, formatType, count);
			}else {
				MbLog.e(tag, "Not found: poi-request");
			}
		}
	}

}

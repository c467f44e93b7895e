/*
 * Reads a POI acknowledgement. The constructor runs a SAX parse over the XML string, and the inner
 * handler maps the request and result attributes of a poi-ack element onto MbEnums.POIRequestType
 * and MbEnums.POIAckResult. The handler stores both in a POIAck that getPOIAck returns, or null if
 * no poi-ack element was reached.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.AuthRequestParser;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.POIAck;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class POIAckParser {

	private final String tag = AuthRequestParser.class.getSimpleName();

	private String currentElement;
	private POIAck ack;

	/**
	 * Parsing happens entirely in the constructor. SAX, I/O and configuration errors are printed,
	 * as is an IllegalArgumentException from an unknown enum name, so the caller sees only a null
	 * or stale ack.
	 */
	public POIAckParser(String xml)
	{
		SAXParserFactory spf;
		try {

			spf = SAXParserFactory.newInstance();
			spf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser sp = spf.newSAXParser();
			sp.parse(new ByteArrayInputStream(xml.getBytes()), new POIAckHandler());

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	public POIAck getPOIAck()
	{
		return ack;
	}

	class POIAckHandler extends DefaultHandler {

		public void endElement(String uri, String localName, String name) {
			currentElement = "";
		}

		public void startElement(String uri, String localName, String qName, Attributes attributes) {
			// Cleared again on each end tag; only the qualified name at start time is examined.
			currentElement = qName;

			if (currentElement.equals(ParserConstants.POI_ACK_XMLTAG))
			{
				String request = attributes.getValue(ParserConstants.REQUEST_XMLTAG);
				String result = attributes.getValue(ParserConstants.RESULT_XMLTAG);
				MbEnums.POIRequestType typeRequest = null;
				MbEnums.POIAckResult typeResult = null;

				// Each attribute is optional: a null or blank one leaves its enum null, so the ack
				// may carry one value, both, or neither.
				if(request != null && request.trim().length() > 0)
					typeRequest = MbEnums.POIRequestType.valueOf(request);

				// valueOf receives the untrimmed attribute, so it must match a constant name
				// exactly, including case.
				if(result != null && result.trim().length() > 0)
					typeResult = MbEnums.POIAckResult.valueOf(attributes.getValue(ParserConstants.RESULT_XMLTAG));

				// A later poi-ack element in the same document replaces this ack.
				ack = new POIAck(typeRequest, typeResult);
			}
			else {
				MbLog.e(tag, "Not found: poi-ack");
			}
		}
	}
}

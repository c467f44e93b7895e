/*
 * Reads a vehicle data reply, in which the attribute name itself carries the data type. The
 * constructor parses the XML string with SAX, and the inner handler takes the first attribute of a
 * vehicle-data-response element. It uses that attribute's name as an MbEnums.VehicleDataType and
 * its value as the data. From these it fills a VehicleDataAck and a VehicleDataResponse, which the
 * two getters return, or null if none was built.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.VehicleDataAck;
import com.ixtatia.companion.bluetooth.models.VehicleDataResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class VehicleDataResponseParser {

	private final String tag = VehicleDataResponseParser.class.getSimpleName();

	private String currentElement;
	private VehicleDataAck vehicleDataAck;
	private VehicleDataResponse vehicleDataResponse;

	/**
	 * SAX, configuration and I/O errors are printed and swallowed; both results then stay null
	 * unless an earlier element set them.
	 */
	public VehicleDataResponseParser(String xml)
	{
		SAXParserFactory spf;

		try {

			spf = SAXParserFactory.newInstance();
			spf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser sp = spf.newSAXParser();
			sp.parse(new ByteArrayInputStream(xml.getBytes()), new VehicleDataResponseHandler());

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public VehicleDataAck getVehicleDataAck() {
		return vehicleDataAck;
	}

	public VehicleDataResponse getVehicleDataResponse() {
		return vehicleDataResponse;
	}
	
	

	class VehicleDataResponseHandler extends DefaultHandler
	{
		public void endElement(String uri, String localName, String name) {
			currentElement = "";
		}

		public void startElement(String uri, String localName, String qName, Attributes attributes) {
			// Only start tags are examined; endElement clears this afterwards.
			currentElement = qName;

			if (currentElement.equals(ParserConstants.VEHICLE_DATA_RESPONSE_XMLTAG))
			{
				// getQName returns null for an out-of-range index, so an element without
				// attributes is skipped here. Only the first attribute the parser reports is used,
				// and any others are ignored.
				if(attributes.getQName(0) != null &&
						attributes.getQName(0).trim().length() > 0)
				{
					try {
						// With a first attribute X="v", both objects get type
						// VehicleDataType.valueOf("X"), and the response also gets "v". valueOf
						// throws before either assignment if the name is unknown, so the two
						// fields are either both replaced or both left as they were.
						vehicleDataAck = new VehicleDataAck(MbEnums.VehicleDataType.valueOf(attributes.getQName(0)));
						vehicleDataResponse = new VehicleDataResponse(MbEnums.VehicleDataType.valueOf(attributes.getQName(0)),
								attributes.getValue(attributes.getQName(0)));
					} catch (IllegalArgumentException e) {
						// The unknown name is logged and parsing continues with the next element.
						MbLog.e(tag, "Unknown vehicle data type: " + attributes.getQName(0));
					}
				}
			}else {
				MbLog.e(tag, "Not found: vehicle-data-response");
			}
		}
	}

}

/*
 * Parses a GPX-style location message with SAX while the object is being built, then hands out the
 * extracted parts through getters. The constructor drives the parse, and the inner handler writes
 * straight into the outer fields, using currentElement to tell which element's text is arriving.
 * Coordinates come from the lat and lon attributes of a wpt element. Address and distance parts
 * come from attributes of Gpxd:Address and Gpxd:Distance, while the name and ETA come from element
 * text. A static helper, separate from the parse, escapes text for embedding in XML.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Text;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LocationMessageParser
{
	private final String tag = LocationMessageParser.class.getSimpleName();

	/**
	 * Qualified name of the element most recently opened, or empty after any element closes;
	 * characters() keeps text only while this names Gpx:name or Gpxd:ETA.
	 */
	private String currentElement;
	private String city;
	private String country;
	private String houseNo;
	private String iso;
	private String locationName;
	/**
	 * Returns the text of the last Gpx:name element, or null when none was seen before the parse
	 * ended.
	 */
	public String getLocationName()
	{
		return locationName;
	}

	private String state;
	private String street;
	private String time;
	private String unit;
	private String value;
	private String zip;
	private LatLng location;

	/**
	 * The whole string is parsed during construction. A malformed document or a parser setup error
	 * is printed and swallowed, so each field holds whatever was set before the failure and stays
	 * null if it was never reached.
	 */
	public LocationMessageParser(String xml)
	{
		SAXParserFactory spf;

		try
		{
			spf = SAXParserFactory.newInstance();
			// Turns on the secure-processing limits and turns off external general entities,
			// external parameter entities and external DTD loading, so the parse reads only the
			// given string.
			spf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser sp = spf.newSAXParser();
			// The handler is an inner instance, so every value it finds lands in this object's
			// fields.
			sp.parse(new ByteArrayInputStream(xml.getBytes()), new LocationMessageHandler());
		} catch (ParserConfigurationException e)
		{
			e.printStackTrace();
		} catch (SAXException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Escapes XML special characters from the string.
	 * @throws ParserConfigurationException 
	 * @throws TransformerException 
	 */
	public static String escapeXml(String text) throws TransformerException, ParserConfigurationException
	{
		// Serializing a lone text node makes the transformer do the escaping. For example, "Tom &
		// Jerry" comes back as "Tom &amp; Jerry".
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();  
		Text textNode = document.createTextNode(text);
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		DOMSource domSource = new DOMSource(textNode);
		StringWriter buffer = new StringWriter();
		StreamResult result = new StreamResult(buffer);
		// Without this setting the output would begin with an XML declaration ahead of the escaped
		// text.
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		transformer.transform(domSource, result);
		return buffer.toString();
	}

	public String getCity()
	{
		return city;
	}

	public String getCountry()
	{
		return country;
	}

	public String getHouseNo()
	{
		return houseNo;
	}

	public String getIso()
	{
		return iso;
	}

	/**
	 * Returns the coordinate from the last wpt element with two numeric attributes, or null.
	 */
	public LatLng getLocationLatLng()
	{
		return location;
	}

	public String getState()
	{
		return state;
	}

	public String getStreet()
	{
		return street;
	}

	public String getTime()
	{
		return time;
	}

	public String getUnit()
	{
		return unit;
	}

	public String getValue()
	{
		return value;
	}

	public String getZip()
	{
		return zip;
	}

	private class LocationMessageHandler extends DefaultHandler
	{
		public LocationMessageHandler()
		{

		}

		/**
		 * SAX may split one element's text across several calls, so the text is appended rather
		 * than assigned; "Main" followed by " St" gives "Main St". Text that follows a nested
		 * child's end tag is dropped, because endElement has already cleared currentElement.
		 */
		public void characters(char[] ch, int start, int length) throws SAXException
		{
			super.characters(ch, start, length);

			// Matching is on the qualified name with its prefix, ignoring case, so "gpx:NAME"
			// matches but a different prefix bound to the same namespace does not.
			if (currentElement.equalsIgnoreCase("Gpx:name"))
			{
				locationName = (locationName == null ? "" : locationName) + new String(ch, start, length);
				MbLog.d(tag, "CHECK: " + new String(ch, start, length) + " " +locationName);
			} else if (currentElement.equalsIgnoreCase("Gpxd:ETA"))
			{
				time = (time == null ? "" : time) + new String(ch, start, length);
			}
		}

		public void endElement(String uri, String localName, String name)
		{
			// Clearing this keeps whitespace between tags out of the name and the ETA.
			currentElement = "";
		}

		public void startElement(String uri, String localName, String qName, Attributes attributes)
		{
			currentElement = qName;
			// Resetting to null at each opening tag makes a later Gpx:name or Gpxd:ETA replace an
			// earlier one instead of extending it.
			if (qName.equalsIgnoreCase("Gpx:name"))
			{
				locationName = null;
			} else if (qName.equalsIgnoreCase("Gpxd:ETA"))
			{
				time = null;
			}

			try
			{
				// Unlike the text tags, these names are compared case-sensitively.
				if (currentElement.equals("Gpx:wpt") || currentElement.equals("wpt"))
				{
					String latPoiStr = attributes.getValue("lat");
					String lonPoiStr = attributes.getValue("lon");
					// A missing lat or lon makes getValue return null, and the length call then
					// throws; the outer catch prints it and the earlier location is kept. If
					// either value is empty, the update is skipped.
					if (latPoiStr.length() > 0 && lonPoiStr.length() > 0)
					{
						try
						{
							// A non-numeric value is logged and leaves location unchanged.
							location = new LatLng(Double.parseDouble(latPoiStr), Double.parseDouble(lonPoiStr));
						} catch (NumberFormatException e)
						{
							MbLog.e(tag,e.toString());
						}
					}
					
				} else if (currentElement.equals("Gpxd:Address"))
				{
					// Attributes absent from the element come back as null and overwrite values
					// from any earlier Address element.
					city = attributes.getValue("City");
					country = attributes.getValue("Country");
					houseNo = attributes.getValue("HouseNo");
					state = attributes.getValue("State");
					street = attributes.getValue("Street");
					zip = attributes.getValue("ZIP");
					iso = attributes.getValue("ISO");
					
				} else if (currentElement.equals("Gpxd:Distance"))
				{
					// Unit and value are kept as raw strings; nothing here parses the value as a
					// number.
					unit = attributes.getValue("Unit");
					value = attributes.getValue("Value");
				}
				
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

}

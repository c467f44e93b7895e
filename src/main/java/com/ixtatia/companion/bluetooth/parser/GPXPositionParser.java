/*
 * Builds a GpxWpt graph from a GPX waypoint message whose prefixed elements describe position,
 * link, icon, category, activity, presentation, address, phone and name. The constructor parses
 * synchronously with a handler that assumes document order. A wpt element creates the waypoint,
 * WptExtension attaches an extension to it, and the later extension children fill that extension,
 * so each must come after its parent's start tag. The activity, address and extension fields hold
 * the most recently created objects. All accessors read through wayPoint.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.framework.GpxWpt;
import com.ixtatia.companion.bluetooth.models.GpxdActivity;
import com.ixtatia.companion.bluetooth.models.GpxdAddress;
import com.ixtatia.companion.bluetooth.models.WptExtension;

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

public class GPXPositionParser
{



	// ===========================================================
	// Final Fields
	// ===========================================================

	private  final String TAG = GPXPositionParser.class.getSimpleName();



	/**
	 * Created at the wpt start tag; a second wpt replaces it, and later children then attach to
	 * the new one.
	 */
	private GpxWpt wayPoint;
	private WptExtension extension;
	private GpxdActivity activity;
	private GpxdAddress address;

	private String m_currentElement;

	public GPXPositionParser(String xml_data)
	{

		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp;
			sp = spf.newSAXParser();
			// The input is encoded with the platform default charset; xml_data must not be null.
			ByteArrayInputStream is = new ByteArrayInputStream(xml_data.getBytes());
			sp.parse(is, new GpxPositionHandler());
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
	public GpxWpt getGpxWayPoint() {
		return wayPoint;
	}

	public GpxdActivity getGpxdActivity() {
		// Assumes a waypoint with an extension was parsed, because both are dereferenced before
		// getActivity.
		return wayPoint.getWptExtension().getActivity();
	}

	public GpxdAddress getGpxdAddress() {
		return wayPoint.getWptExtension().getAddress();
	}

	public WptExtension getWptExtension() {
		return wayPoint.getWptExtension();
	}

	/**
	 * Matching uses the full prefixed qName, ignoring case, so "Gpx:wpt" also matches "gpx:WPT",
	 * but a different prefix such as "g:wpt" matches nothing. Unknown elements are ignored without
	 * logging.
	 */
	private class GpxPositionHandler extends DefaultHandler
	{
		/**
		 * Collects the text of one name element across chunked characters callbacks.
		 */
		private final StringBuilder m_name = new StringBuilder();


		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) {


			m_currentElement = qName;

			// lat and lon are stored as the raw strings, and null when absent.
			if (m_currentElement.equalsIgnoreCase("Gpx:wpt"))
			{
				String strLat = attributes.getValue("lat");
				String strLon = attributes.getValue("lon");
				wayPoint = new GpxWpt();
				wayPoint.setLat(strLat);
				wayPoint.setLng(strLon);
			}
			else if(m_currentElement.equalsIgnoreCase("gpx:link")){
				String strLink = attributes.getValue("href");
				wayPoint.setLink(strLink);
			}
			else if(m_currentElement.equalsIgnoreCase("gpxd:WptExtension")){
				extension = new WptExtension();
				wayPoint.setWptExtension(extension);
			}
			else if(m_currentElement.equalsIgnoreCase("gpxd:WptIconId")){
				String strIconID = attributes.getValue("IconId");
				extension.setIconId(strIconID);
			}
			else if(m_currentElement.equalsIgnoreCase("gpxd:POICategory")){
				String strCategory = attributes.getValue("Cat");
				extension.setCategory(strCategory);
			}
			else if(m_currentElement.equalsIgnoreCase("gpxd:Activity")){
				activity = new GpxdActivity();
				extension.setActivity(activity);
				activity.setActive(attributes.getValue("Active"));
				activity.setLevel(attributes.getValue("Level"));
				activity.setUnit(attributes.getValue("Unit"));
				activity.setValue(attributes.getValue("Value"));
			}
			else if(m_currentElement.equalsIgnoreCase("gpxd:Presentation"))
			{
				String presValue = attributes.getValue("ShowOnMap");
				// parseBoolean yields true only for "true" in any case; a missing ShowOnMap
				// becomes false.
				extension.setPresentation(Boolean.parseBoolean(presValue));
			}
			else if(m_currentElement.equalsIgnoreCase("gpxd:Address"))
			{
				address = new GpxdAddress();
				extension.setAddress(address);
				address.setIso(attributes.getValue("ISO"));
				address.setCountry(attributes.getValue("Country"));
				address.setState(attributes.getValue("State"));
				address.setCity(attributes.getValue("City"));
				address.setCityCenter(attributes.getValue("CityCenter"));
				address.setStreet(attributes.getValue("Street"));
				address.setStreet2(attributes.getValue("Street2"));
				address.setHouseNo(attributes.getValue("HouseNo"));
				address.setZip(attributes.getValue("ZIP"));
			}
			else if(m_currentElement.equalsIgnoreCase("gpxd:Phone"))
			{
				// Only the Default attribute is kept as the phone.
				extension.setPhone(attributes.getValue("Default"));

			}
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {

			// Text is collected only while the name tag is the latest start tag. Text that follows
			// a nested child's end tag is dropped, because endElement has cleared the current
			// element.
			if (m_currentElement.equalsIgnoreCase("gpx:name")) {
				m_name.append(ch, start, length);
				// The name is set again on each chunk, so "Home" delivered as "Ho" then "me" sets
				// "Ho" and then "Home".
				wayPoint.setDestinationName(m_name.toString());
			}
			super.characters(ch, start, length);

		}

		@Override
		public void endElement(String uri, String localName, String qName) {

			m_currentElement = "";
			// Clearing here stops one name's text from leaking into the next.
			m_name.setLength(0);
		}

		// external entities are never loaded
		@Override
		public InputSource resolveEntity(String publicId, String systemId) {
			// A non-null empty source means the parser does not look up the system id.
			return new InputSource(new StringReader(""));
		}




	}

}

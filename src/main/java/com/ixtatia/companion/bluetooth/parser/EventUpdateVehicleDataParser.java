/*
 * Converts one event-update-vehicle-data XML message into an EventUpdateVehicleData. The message
 * carries its data as attributes on the root element, one per category. The constructor parses
 * synchronously, and the handler copies each category's raw attribute string into the model in a
 * fixed argument order. Only parser configuration, SAX and I/O exceptions are caught and printed,
 * and the result is read through getEventUpdateVehicleData.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.EventUpdateVehicleData;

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

public class EventUpdateVehicleDataParser
{

	// ===========================================================
	// Final Fields
	// ===========================================================

	private  final String TAG = EventUpdateVehicleDataParser.class.getSimpleName();


	// ===========================================================
	// Fields
	// ===========================================================

	private EventUpdateVehicleData m_EventUpdateVehicleData;

	/**
	 * Set to each start tag's name and cleared on each end tag; only startElement reads it.
	 */
	private String m_currentElement;

	//attribute names

	private final String FUEL_TANK_INFO_TAG = "FUEL_TANK_INFO";
	/**
	 * Each constant is an exact, case-sensitive attribute name on the root element, and the eleven
	 * of them map one-to-one onto the model's constructor arguments.
	 */
	private final String TIRE_PRESSURE_INFO_TAG = "TIRE_PRESSURE_INFO";
	private final String RANGE_INFO_TAG = "RANGE_INFO";
	private final String ODOMETER_INFO_TAG = "ODOMETER_INFO";
	private final String VIN_INFO_TAG = "VIN_INFO";
	private final String MAINTENANCE_INFO_TAG = "MAINTENANCE_INFO";
	private final String TEMP_SPEED_INFO_TAG = "TEMP_SPEED_INFO";
	private final String HU_LANG_INFO_TAG = "HU_LANG_INFO";
	private final String COUNTRY_INFO_TAG = "COUNTRY_INFO";
	private final String HYBRID_INFO_TAG = "HYBRID_INFO";
	private final String TRIP_COMP_INFO_TAG = "TRIP_COMP_INFO";


	public EventUpdateVehicleDataParser(String xml_data)
	{

		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp;
			sp = spf.newSAXParser();
			// The input is encoded with the platform default charset; xml_data must not be null.
			ByteArrayInputStream is = new ByteArrayInputStream(xml_data.getBytes());
			sp.parse(is, new EventUpdateVehicleDataHandler());
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// IllegalArgumentException is not caught here, unlike in the sibling parsers that call
			// valueOf.
			e.printStackTrace();
		}

	}


	// ===========================================================
	// Accessors
	// ===========================================================
	public EventUpdateVehicleData getEventUpdateVehicleData() {
		return m_EventUpdateVehicleData;
	}

	/**
	 * Package-private, so classes in this package can create a handler directly.
	 */
	class EventUpdateVehicleDataHandler extends DefaultHandler
	{

		@Override
		public void startElement(String uri, String localName, String qName,
								 Attributes attributes) {


			m_currentElement = qName;

			// Any other element name is logged as not found and contributes nothing.
			if (m_currentElement.equals("event-update-vehicle-data"))
			{
				// An attribute that is absent comes back as null and is passed through as null; no
				// attribute is trimmed or checked.
				String m_FuelTankData = attributes.getValue(FUEL_TANK_INFO_TAG);
				String m_TirePressureData = attributes.getValue(TIRE_PRESSURE_INFO_TAG);
				String m_RangeData = attributes.getValue(RANGE_INFO_TAG);
				String m_OdometerData = attributes.getValue(ODOMETER_INFO_TAG);
				String m_VinData = attributes.getValue(VIN_INFO_TAG);
				String m_MaintenanceData = attributes.getValue(MAINTENANCE_INFO_TAG);
				String m_TempSpeedData = attributes.getValue(TEMP_SPEED_INFO_TAG);
				String m_HULangData = attributes.getValue(HU_LANG_INFO_TAG);
				String m_CountryData = attributes.getValue(COUNTRY_INFO_TAG);
				String m_HybridData =  attributes.getValue(HYBRID_INFO_TAG);
				String m_TripData =  attributes.getValue(TRIP_COMP_INFO_TAG);

				// All arguments are Strings, so the order alone decides which value lands in which
				// model field. Swapping two lines would still compile but would mix up, for
				// example, range and odometer.
				m_EventUpdateVehicleData = new EventUpdateVehicleData(
						m_FuelTankData,
						m_TirePressureData,
						m_RangeData,
						m_OdometerData,
						m_VinData,
						m_MaintenanceData,
						m_TempSpeedData,
						m_HULangData,
						m_CountryData,
						m_HybridData,
						m_TripData
				);
			}
			else {
				MbLog.e(TAG, "Not found: event-update-vehicle-data");
			}
		}




		@Override
		public void endElement(String uri, String localName, String qName) {

			m_currentElement = "";
		}

		// external entities are never loaded
		@Override
		public InputSource resolveEntity(String publicId, String systemId) {
			// Because an empty source is returned, the parser never opens the system id.
			return new InputSource(new StringReader(""));
		}


	}


}

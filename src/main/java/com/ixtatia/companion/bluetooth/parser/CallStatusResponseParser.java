/*
 * Turns one call-status-response XML message into a CallStatusResponse that holds a status and a
 * call type. The SAX parse runs inside the constructor, and the handler's start-tag callback fills
 * the outer field read by getCallStatusResponse. Failures are printed rather than thrown, so
 * callers must check the getter for null.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.CallStatusResponse;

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

public class CallStatusResponseParser {


	private  final String TAG = CallStatusResponseParser.class.getSimpleName();

	private CallStatusResponse m_CallStatusResponse;

	/**
	 * Holds the qName of the most recent start tag; endElement clears it.
	 */
	private String m_currentElement;


	public CallStatusResponseParser(String xml_data) {

		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp;
			sp = spf.newSAXParser();
			// The input is encoded with the platform default charset before the parser reads it.
			ByteArrayInputStream is = new ByteArrayInputStream(xml_data.getBytes());
			sp.parse(is, new CallStatusResponseHandler());
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			// Catches an unknown status or call_type name from valueOf; no response is stored in
			// that case.
			e.printStackTrace();
		}

	}


	public CallStatusResponse getCallStatusResponse() {
		return m_CallStatusResponse;
	}

	private class CallStatusResponseHandler extends DefaultHandler
	{

		@Override
		public void startElement(String uri, String localName, String qName,
								 Attributes attributes) {


			m_currentElement = qName;

			// Any element with another name, such as a nested child, is only logged.
			if (m_currentElement.equals("call-status-response"))
			{
				// parse status
				MbEnums.CallStatus stat = MbEnums.CallStatus.UNKNOWN;
				MbEnums.CallType type = MbEnums.CallType.UNKNOWN;
				// Both values default to UNKNOWN when their attribute is missing or blank. For
				// example, status present and call_type absent yields (parsed status, UNKNOWN).
				if ((attributes.getValue("status") != null) && (attributes.getValue("status").trim().length() > 0))
				{
					String state_str = attributes.getValue("status");
					stat =  MbEnums.CallStatus.valueOf(state_str);
				}

				// parse call type
				if ((attributes.getValue("call_type") != null) && (attributes.getValue("call_type").trim().length() > 0))
				{
					String type_str = attributes.getValue("call_type");
					type =  MbEnums.CallType.valueOf(type_str);
				}

				// Built whenever the root element matches, even when neither attribute was given.
				m_CallStatusResponse = new CallStatusResponse(stat,type);

			}
			else {
				MbLog.e(TAG, "Not found: call-status-response");
			}
		}




		@Override
		public void endElement(String uri, String localName, String qName) {

			m_currentElement = "";
		}

		// external entities are never loaded
		@Override
		public InputSource resolveEntity(String publicId, String systemId) {
			// A non-null source means the parser never resolves the system id on its own.
			return new InputSource(new StringReader(""));
		}


	}


}

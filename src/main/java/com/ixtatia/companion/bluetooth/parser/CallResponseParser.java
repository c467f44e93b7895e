/*
 * Parses one call-response XML message into a CallResponse. The constructor runs a SAX parse
 * straight away, so the result is ready once construction ends. The inner handler reacts to start
 * tags and writes the outer m_CallResponse field, which the getter returns. A parse failure is
 * printed, and the field stays null or keeps whatever the handler set before the error.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.CallResponse;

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

public class CallResponseParser
{

	// ===========================================================
	// Final Fields
	// ===========================================================

	private  final String TAG = CallResponseParser.class.getSimpleName();


	// ===========================================================
	// Fields
	// ===========================================================

	private CallResponse m_CallResponse;

	/**
	 * Name of the last element whose start tag was seen; every end tag resets it to an empty
	 * string.
	 */
	private String m_currentElement;


	public CallResponseParser(String xml_data)
	{

		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp;
			sp = spf.newSAXParser();
			// The string is encoded with the platform default charset. A null xml_data throws
			// here, and NullPointerException is not one of the caught types.
			ByteArrayInputStream is = new ByteArrayInputStream(xml_data.getBytes());
			sp.parse(is, new CallResponseHandler());
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			// Thrown by CallResult.valueOf when the result name matches no constant, so the
			// response is never built.
			e.printStackTrace();
		}

	}


	// ===========================================================
	// Accessors
	// ===========================================================
	public CallResponse getCallResponse() {
		return m_CallResponse;
	}

	private class CallResponseHandler extends DefaultHandler
	{

		@Override
		public void startElement(String uri, String localName, String qName,
								 Attributes attributes) {


			m_currentElement = qName;

			// Every other element, including any child of the root, only logs. If several
			// call-response elements appear, the last one wins.
			if (m_currentElement.equals("call-response"))
			{
				// parse result
				MbEnums.CallResult result = MbEnums.CallResult.NONE;
				// A missing or whitespace-only result keeps NONE; any other value must spell a
				// CallResult constant exactly.
				if ((attributes.getValue("result") != null) && (attributes.getValue("result").trim().length() > 0))
				{
					String req_str = attributes.getValue("result");
					result =  MbEnums.CallResult.valueOf(req_str);
				}

				// parse request: the dialled number as the head unit names it, without "+"
				String req_str = attributes.getValue("request");

				// Without a request attribute no CallResponse is made, and getCallResponse returns
				// null.
				if (req_str == null) {
					MbLog.e(TAG, "Not found: request");
					return;
				}

				// Every plus sign is removed, not only a leading one: "+49+30" becomes "4930".
				if(req_str.contains("+")){
					req_str = req_str.replace("+", "");
				}

				m_CallResponse = new CallResponse(req_str,result);

			}
			else {
				MbLog.e(TAG, "Not found: call-response");
			}
		}




		@Override
		public void endElement(String uri, String localName, String qName) {

			m_currentElement = "";
		}

		// external entities are never loaded
		@Override
		public InputSource resolveEntity(String publicId, String systemId) {
			// Because a non-null source is returned, the parser does not open the system id
			// itself.
			return new InputSource(new StringReader(""));
		}


	}


}

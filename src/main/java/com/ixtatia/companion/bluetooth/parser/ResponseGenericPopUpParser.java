/*
 * Reads a generic pop-up reply. The constructor parses the XML string with SAX, and the inner
 * handler accepts either a response-generic-pop-up or a return-generic-pop-up element. It copies
 * the id, status and result attributes as plain strings into a GenericPopUpResponse that
 * getResponse returns. No enums are involved, so unknown values never cause an exception here.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.GenericPopUpResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ResponseGenericPopUpParser {

	private final String tag = ResponseGenericPopUpParser.class.getSimpleName();

	private String currentElement;
	private GenericPopUpResponse response;

	/**
	 * SAX, configuration and I/O errors are printed and swallowed, leaving response null or at its
	 * last value.
	 */
	public ResponseGenericPopUpParser(String xml)
	{
		SAXParserFactory spf;

		try {
			spf = SAXParserFactory.newInstance();
			spf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser sp = spf.newSAXParser();
			sp.parse(new ByteArrayInputStream(xml.getBytes()), new ResponseGenericPopUpHandler());
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public GenericPopUpResponse getResponse()
	{
		return response;
	}


	private class ResponseGenericPopUpHandler extends DefaultHandler {

		public ResponseGenericPopUpHandler()
		{

		}

		public void endElement(String uri, String localName, String name) {
			currentElement = "";
		}

		public void startElement(String uri, String localName, String qName, Attributes attributes) {
			// Reset to empty by endElement; only the opening tag's qualified name is compared.
			currentElement = qName;

			// Both element names produce the same kind of response; any other element is only
			// logged.
			if (currentElement.equals(ParserConstants.GENERIC_POP_UP_RESPONSE_XMLTAG) || currentElement.equals(ParserConstants.RETURN_GENERIC_POP_UP_XMLTAG))
			{

				String id = null;
				String status = null;
				String result = null;

				// For each attribute a null or blank value stays null, while a non-blank value is
				// kept as given, spaces included.
				if(attributes.getValue(ParserConstants.ID_XMLTAG) != null &&
									attributes.getValue(ParserConstants.ID_XMLTAG).trim().length() > 0)
					id = attributes.getValue(ParserConstants.ID_XMLTAG);

				if(attributes.getValue(ParserConstants.STATUS_XMLTAG) != null &&
									attributes.getValue(ParserConstants.STATUS_XMLTAG).trim().length() > 0)
						status = attributes.getValue(ParserConstants.STATUS_XMLTAG);

				// The capitalised and lower-case result spellings are both accepted.
				if(attributes.getValue(ParserConstants.RESULT_POPUP_XMLTAG) != null &&
									attributes.getValue(ParserConstants.RESULT_POPUP_XMLTAG).trim().length() > 0)
									result = attributes.getValue(ParserConstants.RESULT_POPUP_XMLTAG);

				// Checked after "Result", so when an element carries both, the lower-case value
				// wins; for Result="A" and result="B", result ends as "B".
				if(attributes.getValue(ParserConstants.RESULT_POPUP_LOWER_CASE_XMLTAG) != null &&
						attributes.getValue(ParserConstants.RESULT_POPUP_LOWER_CASE_XMLTAG).trim().length() > 0)
						result = attributes.getValue(ParserConstants.RESULT_POPUP_LOWER_CASE_XMLTAG);

				MbLog.d(tag, "Parsing GenericPopUpResponse "+id +" " + status + " "+ result);
				// Built even when all three parts are null; a later matching element replaces it.
				response = new GenericPopUpResponse(id, status, result);
			}else {
				MbLog.e(tag, "Not found: poi-request");
			}
		}
	}

}

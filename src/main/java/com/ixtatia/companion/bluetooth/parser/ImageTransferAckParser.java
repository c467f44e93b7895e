/*
 * Reads an image-transfer-ack XML message into an ImageTransferAck that holds a success flag and
 * an image identifier. Parsing runs in the constructor, and the handler sets m_ImageTransferAck
 * when it sees the root tag. Exceptions are printed, and getImageTransferAck returns null when no
 * ack was built.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.models.ImageTransferAck;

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

public class ImageTransferAckParser
{

	// ===========================================================
	// Final Fields
	// ===========================================================

	private  final String TAG = ImageTransferAckParser.class.getSimpleName();


	// ===========================================================
	// Fields
	// ===========================================================

	private ImageTransferAck m_ImageTransferAck;

	/**
	 * Name of the open element from the last start tag, or "" after any end tag.
	 */
	private String m_currentElement;

	public ImageTransferAckParser(String xml_data)
	{

		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp;
			sp = spf.newSAXParser();
			// The string is encoded with the platform default charset before the parse.
			ByteArrayInputStream is = new ByteArrayInputStream(xml_data.getBytes());
			sp.parse(is, new ImageTransferAckHandler());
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
	public ImageTransferAck getImageTransferAck() {
		return m_ImageTransferAck;
	}

	/**
	 * Package-private, so same-package code can construct a handler.
	 */
	class ImageTransferAckHandler extends DefaultHandler
	{

		@Override
		public void startElement(String uri, String localName, String qName,
								 Attributes attributes) {


			m_currentElement = qName;

			// Other element names are logged; a repeated root replaces the earlier ack.
			if (m_currentElement.equals("image-transfer-ack"))
			{
				String result = attributes.getValue("result");
				boolean successful = false;
				// Only "true" in any letter case counts as success, so "TRUE" gives true while
				// "1", "yes" or a missing attribute gives false.
				if ((result != null) &&
						(result.equalsIgnoreCase("true"))){
					successful = true;
				}
				// Passed on as is, and null when the imageIdentifier attribute is absent.
				String id = attributes.getValue("imageIdentifier");

				m_ImageTransferAck = new ImageTransferAck(successful,id);
			}
			else {
				MbLog.e(TAG, "Not found: image-transfer-ack");
			}
		}




		@Override
		public void endElement(String uri, String localName, String qName) {

			m_currentElement = "";
		}

		// external entities are never loaded
		@Override
		public InputSource resolveEntity(String publicId, String systemId) {
			// Returning an empty source keeps the parser from opening the system id itself.
			return new InputSource(new StringReader(""));
		}


	}


}

/*
 * Parses an XML eta-response message with SAX in the constructor and keeps the attributes of the
 * eta-response element as an EtaResponse, read back with getEtaResponse. The inner handler writes
 * the outer field, so the result is ready when the constructor returns. The field stays null if
 * parsing fails or no such element appears.
 */
package com.ixtatia.companion.bluetooth.framework;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.EtaResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EtaResponseParser {

    private final String tag = EtaResponseParser.class.getSimpleName();
    private String currentElement;
    private EtaResponse etaResponse;

    /**
     * stringXML must not be null. Parse errors are only printed, and the string is encoded with
     * the platform default charset.
     */
    public EtaResponseParser(String stringXML){
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException | SAXException ignored) {
                // parser does not support these features
            }
            SAXParser parser = factory.newSAXParser();
            InputStream stream = new ByteArrayInputStream(stringXML.getBytes());
            EtaResponseHandler handler = new EtaResponseHandler();
            parser.parse(stream, handler);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public EtaResponse getEtaResponse (){
        return etaResponse;
    }

    // -- EtaResponseHandler Class -------------------------------------------------------------------------------------------------------
    private class EtaResponseHandler extends DefaultHandler {

        @Override
        public void endElement(String uri, String localName, String qName) {
            currentElement = "";
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            currentElement = qName;

            // Other elements only log, which leaves any parsed result in place; a later
            // eta-response replaces an earlier one.
            if (currentElement.equals("eta-response")) {

                // Kept when the result attribute is missing, blank or unknown.
                MbEnums.EtaResultType result = MbEnums.EtaResultType.NOT_AVAILABLE;

                if (attributes.getValue("result") != null && attributes.getValue("result").trim().length() > 0) {
                    // The name is trimmed before lookup. One matching no EtaResultType leaves
                    // NOT_AVAILABLE.
                    try {
                        result = MbEnums.EtaResultType.valueOf(attributes.getValue("result").trim());
                    } catch (IllegalArgumentException e) {
                        MbLog.e(tag, "Unknown eta-response result");
                    }
                }

                // Time and duration are kept as raw strings and may be null.
                String eta_time = attributes.getValue("eta_time");
                String eta_duration = attributes.getValue("eta_duration");

                etaResponse = new EtaResponse (
                        result,
                        eta_time,
                        eta_duration
                );
            }
            else
                MbLog.e(tag, "Not found: eta-response");
        }

    }
}

/*
 * Parses an XML auth-request message with SAX during construction and turns the attributes of an
 * auth-request element into an AuthRequest, which getAuthRequest then returns. The inner handler
 * writes the outer instance's fields, so authRequest is filled before the constructor returns.
 * Each non-empty attribute is also pushed into the AppState singleton as a side effect. Parser
 * errors are only printed, so a failed parse leaves getAuthRequest returning null.
 */
package com.ixtatia.companion.bluetooth.framework;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.AuthRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AuthRequestParser {

    private final String tag = AuthRequestParser.class.getSimpleName();
    private String currentElement;
    private AuthRequest authRequest;

    /**
     * All parsing happens here, and stringXML must not be null. The string is encoded with the
     * platform default charset before it is parsed.
     */
    public AuthRequestParser(String stringXML){
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            try {
                // Turning these features off stops the parser from fetching outside content that
                // the document names. A parser that rejects them still parses, just without them.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException | SAXException ignored) {
                // parser does not support these features
            }
            SAXParser parser = factory.newSAXParser();
            InputStream stream = new ByteArrayInputStream(stringXML.getBytes());
            AuthRequestHandler handler = new AuthRequestHandler();
            // Blocks until the whole document has been read. The handler sets authRequest through
            // the outer instance.
            parser.parse(stream, handler);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null until an auth-request element has been parsed. If the XML holds several, the
     * last one wins, because each start tag replaces the field.
     */
    public AuthRequest getAuthRequest (){
        return authRequest;
    }

    // -- AuthRequestHandler Class -------------------------------------------------------------------------------------------------------
    private class AuthRequestHandler extends DefaultHandler {

        @Override
        public void endElement(String uri, String localName, String qName) {
            currentElement = "";
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            // Any other element only logs an error and leaves authRequest as it was, so wrapping
            // or nested elements do not clear a parsed result.
            currentElement = qName;

            if (currentElement.equals("auth-request")) {
                String rcaId   = attributes.getValue("rca-id");
                String version = attributes.getValue("version");
                String telematics = attributes.getValue("telematics");
                String screenSize = attributes.getValue("screen-size");
                // The phase stays null when the attribute is missing or names no
                // AuthPhaseType.
                String phaseValue = attributes.getValue("phase");
                MbEnums.AuthPhaseType phase = null;
                if (phaseValue != null) {
                    try {
                        phase = MbEnums.AuthPhaseType.valueOf(phaseValue);
                    } catch (IllegalArgumentException e) {
                    }
                }
                String challenge = attributes.getValue("challenge");
                String carLine = attributes.getValue("car-line");
                String vLine = attributes.getValue("vline"); //V-Line
                String bstyle = attributes.getValue("bstyle"); //Body Style
                String huIdentifier = attributes.getValue("huIdentifier");

                // Each value goes to AppState only when it is present and non-empty, so an empty
                // attribute leaves the earlier AppState value untouched. The AuthRequest below
                // still gets the raw value, which may be null or empty.
                if (version != null && version.length() > 0) {
                    AppState.getInstance().setVersion(version);
                }
                if (rcaId != null && rcaId.length() > 0) {
                    AppState.getInstance().setRcaId(rcaId);
                }
                if (challenge != null && challenge.length() > 0) {
                    AppState.getInstance().setChallenge(challenge);
                }
                if (carLine != null && carLine.length() > 0) {
                    AppState.getInstance().setCarLine(carLine);
                }
                if (telematics != null && telematics.length() > 0) {
                    AppState.getInstance().setTelematics(MbEnums.Telematics.getByCodeName(telematics));
                }
                // A size that is not a number falls back to 0; for example, "abc" gives 0. The
                // size is set on whatever Telematics AppState holds, which the telematics
                // attribute above has just replaced when present. If AppState holds none, the size
                // is dropped.
                if (screenSize != null && screenSize.length() > 0){
                    int screenSizeInt = 0;

                    try{
                        screenSizeInt = Integer.parseInt(screenSize);
                    }
                    catch (NumberFormatException e) {
                    }

                    MbEnums.Telematics t = AppState.getInstance().getTelematics();
                    if (t != null){
                        t.setScreenSize(screenSizeInt);
                        AppState.getInstance().setTelematics(t);
                    }
                }
                if (vLine != null && vLine.length() > 0) {
                    AppState.getInstance().setVLine(vLine);
                }
                if (bstyle != null && bstyle.length() > 0) {
                    AppState.getInstance().setBstyle(bstyle);
                }
                if (huIdentifier != null && huIdentifier.length() > 0) {
                    AppState.getInstance().setHuIdentifier(huIdentifier + "");
                }
                if(phase!=null){
                    AppState.getInstance().setAuthPhase(phase);
                }
                // Telematics is passed as the raw attribute string, not the looked-up value, and
                // phase may be null.
                authRequest = new AuthRequest (
                        phase,
                        version,
                        rcaId,
                        challenge,
                        carLine,
                        telematics,
                        vLine,
                        bstyle,
                        huIdentifier);
            }
            else
                MbLog.e(tag, "Error, not found: auth-request");
        }

    }
}

/*
 * Models the reply to a point-of-interest request: the request type it answers, a format type and
 * a result count, fixed at construction and read through getters. writeXml builds a DOM document
 * with one poi-response element carrying request, format and count attributes and passes it to
 * LibUtils.docToString for the text. If no DOM builder can be configured, the stack trace is
 * printed and an empty string is returned.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.LibUtils;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class POIResponse {

	private final String rootElementName = "poi-response";
	private final String requestAttributeName = "request";
	private final String formatAttributeName = "format";
	private final String countAttributeName = "count";

	private MbEnums.POIRequestType requestType;
	private MbEnums.FormatType formatType;
	private int count;

	/**
	 * CST
	 */
	public POIResponse(MbEnums.POIRequestType requestType, MbEnums.FormatType format, int count) {

		this.requestType = (requestType == null ? null : requestType);
		this.formatType = (format == null ? null : format);
		this.count = (count == 0 ? 0 : count);
	}

	/**
	 * Two responses are equal when request type, format type and count all match, with a null type
	 * matching only null.
	 */
	@Override
	public boolean equals(Object obj) {

		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		POIResponse other = (POIResponse) obj;
		if (requestType == null) {
			if (other.requestType != null) {
				return false;
			}
		} 
		else if (!requestType.equals(other.requestType)) {
			return false;
		}
		if (formatType == null) {
			if (other.formatType != null) {
				return false;
			}
		} 
		else if (!formatType.equals(other.formatType)) {
			return false;
		}
		if (count == 0) {
			if (other.count != 0) {
				return false;
			}
		} 
		else if (count != other.count) {
			return false;
		}

		return true;
	}

	public int getCount() {
		return count;
	}

	public MbEnums.FormatType getFormat() {
		return formatType;
	}

	public MbEnums.POIRequestType getRequest() {
		return requestType;
	}

	@Override
	public int hashCode() {
		// Only the two types feed the hash and count does not; equal objects still hash alike, but
		// responses differing only in count collide in hash tables.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((requestType == null) ? 0 : requestType.hashCode());
		result = prime * result + ((formatType == null) ? 0 : formatType.hashCode());
		return result;
	}

	/**
	 * create an xml document from this object
	 * @return xml document as string
	 */
	public String writeXml() {
		// This empty string is what callers get back when the factory cannot create a builder.
		String xml = "";
		
        try {
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

            Document doc = docBuilder.newDocument();
            Element rootElement = doc.createElement(rootElementName);
            doc.appendChild(rootElement);

            Attr attr;
            // Request and format are added only when non-null with non-blank toString text, so
            // either can be missing from the element.
            if(this.requestType != null && this.requestType.toString().trim().length()>0) {
                attr = doc.createAttribute(requestAttributeName);
                attr.setValue(this.requestType.toString());
                rootElement.setAttributeNode(attr);
            }

            if(this.formatType != null && this.formatType.toString().trim().length()>0) {
                attr = doc.createAttribute(formatAttributeName);
                attr.setValue(this.formatType.toString());
                rootElement.setAttributeNode(attr);
            }
            
            // Count is always written, even when zero; for example, count 0 gives count="0".
            attr = doc.createAttribute(countAttributeName);
            attr.setValue("" + this.count);
            rootElement.setAttributeNode(attr);

            // Turning the DOM tree into text, including any declaration or formatting, is done by
            // LibUtils.docToString.
            xml = LibUtils.docToString(doc);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        
        return xml;
	}

}

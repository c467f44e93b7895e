/*
 * Models a request for points of interest and renders it as a single poi-request XML element with
 * attributes. The three constructors fill progressively more fields: request type only; then
 * request type, action and image identifier; then those plus alignment, body and text format.
 * writeXml adds each attribute only when its value is present, except format, which is always
 * written. equals and hashCode cover only request type, action type, format and image identifier,
 * so requests that differ only in align, body or text format are equal and hash alike.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class POIRequest {

	/**
	 * Attribute names are kept in fields so the writer uses one spelling for each.
	 */
	private final String rootElementName = "poi-request";
	private final String formatAttributeName = "format";
	private final String requestAttributeName = "request";
	private final String actionAttributeName = "action";
	private final String imageIdentifierAttributeName = "imageIdentifier";
	private final String alignAttributeName = "align";
	private final String textFormatAttributeName = "textformat";
	private final String bodyAttributeName = "body";
	
	private final String logTag = POIRequest.class.getSimpleName();

	private MbEnums.RequestType requestType;
	private MbEnums.ActionType actionType;
	private String format;
	private String imageIdentifier;
	private MbEnums.Align align;
	private String body;
	private String textFormat;

	public POIRequest(MbEnums.RequestType requestType) {

		this.requestType = requestType;
	}
	
	/**
	 * CST
	 */
	public POIRequest(MbEnums.RequestType requestType, MbEnums.ActionType actionType,
			String imageIdentifier) {

		this.requestType = requestType;
		this.actionType = actionType;
		this.format = formatAttributeName;
		this.imageIdentifier = imageIdentifier;
	}

	/**
	 * CST
	 */
	public POIRequest(MbEnums.RequestType requestType, MbEnums.ActionType actionType,
			String imageIdentifier, MbEnums.Align align, String body, String format) {

		this.requestType = requestType;
		this.actionType = actionType;
		this.format = formatAttributeName;
		this.imageIdentifier = imageIdentifier;
		this.align = align;
		this.body = body;
		// The last argument, named format, is stored as the text format and written as the
		// textformat attribute; the format field itself is not taken from any argument.
		this.textFormat = format;
	}

	/**
	 * Compares four fields in order, with null matching only null; align, body and textFormat are
	 * left out, matching the fields hashCode uses.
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
		POIRequest other = (POIRequest) obj;
		if (requestType == null) {
			if (other.requestType != null) {
				return false;
			}
		} 
		else if (requestType != other.requestType) {
			return false;
		}
		if (actionType == null) {
			if (other.actionType != null) {
				return false;
			}
		} 
		else if (!actionType.equals(other.actionType)) {
			return false;
		}
		if (format == null) {
			if (other.format != null) {
				return false;
			}
		} 
		else if (!format.equals(other.format)) {
			return false;
		}
		if (imageIdentifier == null) {
			if (other.imageIdentifier != null) {
				return false;
			}
		} 
		else if (!imageIdentifier.equals(other.imageIdentifier)) {
			return false;
		}

		return true;
	}

	public MbEnums.ActionType getActionType() {
		return actionType;
	}

	public MbEnums.Align getAlign() {
		return align;
	}

	public String getBody() {
		return body;
	}

	public String getFormat() {
		return format;
	}

	public String getImageIdentifier() {
		return imageIdentifier;
	}

	public MbEnums.RequestType getRequestType() {
		return requestType;
	}

	public String getTextFormat() {
		return textFormat;
	}

	@Override
	public int hashCode() {
		// Built from the same four fields equals compares, so equal requests always produce the
		// same hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((requestType == null) ? 0 : requestType.hashCode());
		result = prime * result + ((actionType == null) ? 0 : actionType.hashCode());
		result = prime * result + ((format == null) ? 0 : format.hashCode());
		result = prime * result + ((imageIdentifier == null) ? 0 : imageIdentifier.hashCode());
		return result;
	}

	/**
	 * serialize content to XML
	 */
	public String writeXml() {

		// The StringWriter starts at 80 characters and grows as needed when attributes, especially
		// body, run longer.
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter(80);

		try {
			serializer.setOutput(writer);

			// Attributes appear in the output in the order of these calls: request, action,
			// format, imageIdentifier, align, body, textformat.
			serializer.startTag("", rootElementName);

			// poi-request attributes
			if (this.requestType != null && this.requestType.toString().trim().length() > 0)
				serializer.attribute("", requestAttributeName, this.requestType.toString());
			if (this.actionType != null && this.actionType.toString().trim().length() > 0)
				serializer.attribute("", actionAttributeName, this.actionType.toString());
			// The format attribute always carries the literal shown here, whatever the format
			// field holds.
			serializer.attribute("", formatAttributeName, "GPXD");
			// Unlike the other strings, identifier and body are only checked for length, so a
			// value of spaces is still written; the serializer escapes special characters in the
			// body as an attribute value.
			if (this.imageIdentifier != null && this.imageIdentifier.length() > 0)
				serializer.attribute("", imageIdentifierAttributeName, this.imageIdentifier);
			if (this.align != null && this.align.toString().trim().length() > 0)
				serializer.attribute("", alignAttributeName, this.align.toString());
			if (this.body != null && this.body.length() > 0)
				serializer.attribute("", bodyAttributeName, this.body);
			if (this.textFormat != null && this.textFormat.trim().length() > 0)
				serializer.attribute("", textFormatAttributeName, this.textFormat);

			serializer.endTag("", rootElementName);

			serializer.flush();

		} catch (IOException e) {

			// Only IOException is caught here; IllegalArgumentException or IllegalStateException
			// from the serializer reach the caller, unlike in ImageTransfer.writeXml.
			MbLog.e(logTag, "error writeXml(): " + e);

		}

		return writer.toString();
	}

}

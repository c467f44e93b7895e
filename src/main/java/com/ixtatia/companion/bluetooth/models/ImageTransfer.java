/*
 * Describes an image that is sent in parts: its format, total size, number of parts, checksum and
 * identifier. writeXml turns these into a single empty image-transfer XML element. Each value
 * becomes an attribute only when it is meaningful: strings must be non-null and not blank, and the
 * two counts must be positive. Serialization errors are logged and the method still returns
 * whatever the writer holds, so a caller can get a partial or empty string instead of an
 * exception.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class ImageTransfer {

	private final String logTag = ImageTransfer.class.getSimpleName();
	
	private String format;
	private int    size;
	private int    parts;
	private String checksum;
	private String imageIdentifier;

	public ImageTransfer(String format, int size, int parts, String checksum,
			String imageIdentifier) {
		super();
		this.format = format;
		this.size = size;
		this.parts = parts;
		this.checksum = checksum;
		this.imageIdentifier = imageIdentifier;
	}

	public String getChecksum() {
		return checksum;
	}

	public String getFormat() {
		return format;
	}

	public String getImageIdentifier() {
		return imageIdentifier;
	}

	public int getParts() {
		return parts;
	}

	public int getSize() {
		return size;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setImageIdentifier(String imageIdentifier) {
		this.imageIdentifier = imageIdentifier;
	}

	public void setParts(int parts) {
		this.parts = parts;
	}

	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * serialize content to XML
	 */
	public String writeXml() {

		// Android's pull serializer writes into a StringWriter presized to 200 characters;
		// startDocument is never called, so no XML declaration precedes the element.
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter(200);

		try {
			serializer.setOutput(writer);

			serializer.startTag("", "image-transfer");

			// The blank check uses trim, so a format of only spaces is omitted, while a non-blank
			// value is written untrimmed.
			if (this.format != null && this.format.trim().length() > 0)
				serializer.attribute("", "format", this.format);
			// A size or parts count of zero or below is left out entirely; for example, size 0
			// with parts 3 yields only parts="3".
			if (this.size > 0)
				serializer.attribute("", "size", new String()
						+ String.valueOf(this.size));
			if (this.parts > 0)
				serializer.attribute("", "parts", new String()
						+ String.valueOf(this.parts));
			if (this.checksum != null && this.checksum.trim().length() > 0)
				serializer.attribute("", "checksum", this.checksum);
			if (this.imageIdentifier != null && this.imageIdentifier.trim().length() > 0)
				serializer.attribute("", "imageIdentifier", this.imageIdentifier);

			serializer.endTag("", "image-transfer");

			// flush pushes pending output, including the closing of the tag, into the writer
			// before its content is read below.
			serializer.flush();

		} catch (IllegalArgumentException e) {

			MbLog.e(logTag,"error while writing xml",e);

		} catch (IllegalStateException e) {

			MbLog.e(logTag,"error while writing xml",e);

		} catch (IOException e) {

			MbLog.e(logTag,"error while writing xml",e);

		}

		return writer.toString();
	}
}

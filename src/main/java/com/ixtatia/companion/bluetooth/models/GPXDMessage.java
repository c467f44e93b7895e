/*
 * Builds a GPX document with vendor extensions that describes one waypoint, taking every written
 * value from the GpxWpt it holds. writeXml writes the gpx root with its namespace attributes. If
 * the waypoint has coordinates, it then writes a gpx:wpt with name, comment, source device, an
 * optional link and an optional extensions block. Two helpers decide which pieces appear:
 * writeElement drops blank attribute values and writeOptionalAttribute drops empty ones. equals
 * and hashCode cover the waypoint and the four optional strings.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.framework.GpxWpt;
import com.ixtatia.companion.bluetooth.framework.LibUtils;
import com.ixtatia.companion.bluetooth.framework.MbConnectionManager;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class GPXDMessage {

	private final String logTag = GPXDMessage.class.getSimpleName();

	private final String creatorAttr = "creator";
	private final String versionAttr = "version";
	private final String xsiNamespace = "http://www.w3.org/2001/XMLSchema-instance";
	private final String gpxNamespace = "http://www.topografix.com/GPX/1/1";
	private final String schemaLocation = "http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd";
	private final String gpxdNamespace = "http://www.vendor.example/VendorGPXExtensions/V2.7.2";

	private final String latAttr = "lat";
	private final String lonAttr = "lon";
	private final String hrefAttr = "href";
	private final String iconIdAttr = "IconId";
	private final String categoryAttr = "Cat";
	private final String showOnMapAttr = "ShowOnMap";
	private final String defaultAttr = "Default";

	/**
	 * Must be non-null when writeXml runs, because getLat is called on it before any check.
	 */
	private GpxWpt gpxWpt;

	// Optional
	private String cmt;
	private String src;
	private String name;
	private String link;

	public GPXDMessage(GpxWpt gpxWpt) {
		super();
		this.gpxWpt = gpxWpt;
	}

	/**
	 * Adds the attribute to the currently open tag only when the value is non-null and non-empty;
	 * nothing is trimmed, so a whitespace-only value is still written. An IOException is logged
	 * and swallowed so the remaining attributes are still attempted.
	 */
	private void writeOptionalAttribute(XmlSerializer xmls, String attr, String val)
	{
		if( val != null && val.length() > 0)
		{
			try	{
				xmls.attribute("", attr, val);
			}
			catch(IOException e) {
				MbLog.e(logTag, e.toString());
			}
		}		
	}

	/**
	 * Writes one complete child element. With no attribute name, the value becomes text content
	 * with no emptiness check. With an attribute name, an empty element carrying that one
	 * attribute is written only when the value is non-blank after trimming; otherwise nothing is
	 * written. IOExceptions are printed and swallowed.
	 */
	private void writeElement(XmlSerializer serializer, String tagName, String attributeName, String value) {
		try {
			if (attributeName == null) {
				serializer.startTag("", tagName).text(value).endTag("", tagName);
			} else if (value != null && value.trim().length() > 0) {
				serializer.startTag("", tagName).attribute("", attributeName, value).endTag("", tagName);
			}
		} catch (IOException e ) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GPXDMessage other = (GPXDMessage) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (cmt == null) {
			if (other.cmt != null)
				return false;
		} else if (!cmt.equals(other.cmt))
			return false;
		if (src == null) {
			if (other.src != null)
				return false;
		} else if (!src.equals(other.src))
			return false;
		if (link == null) {
			if (other.link != null)
				return false;
		} else if (!link.equals(other.link))
			return false;
		if (gpxWpt == null) {
			if (other.gpxWpt != null)
				return false;
		} else if (!gpxWpt.equals(other.gpxWpt))
			return false;
		return true;
	}

	public String getCmt() {
		return cmt;
	}

	public GpxWpt getGpxWpt() {
		return gpxWpt;
	}

	public String getLink() {
		return link;
	}

	public String getName() {
		return name;
	}

	public String getSrc() {
		return src;
	}

	@Override
	public int hashCode() {
		final int prime = 17;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((cmt == null) ? 0 : cmt.hashCode());
		result = prime * result + ((src == null) ? 0 : src.hashCode());
		result = prime * result + ((link == null) ? 0 : link.hashCode());
		result = prime * result + ((gpxWpt == null) ? 0 : gpxWpt.hashCode());
		return result;
	}

	public void setCmt(String cmt) {
		this.cmt = cmt;
	}

	public void setGpxWpt(GpxWpt gpxWpt) {
		this.gpxWpt = gpxWpt;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	/**
	 * Errors inside the waypoint are caught separately below so the document can still be closed.
	 * An IOException anywhere else is logged, and the text written so far is returned.
	 */
	public String writeXml() {
		XmlSerializer serializer = Xml.newSerializer();		
		StringWriter xmlString = new StringWriter(200);
		try {
			serializer.setOutput(xmlString);
			serializer.startTag("", "gpx:gpx");

			serializer.attribute("", creatorAttr, "");
			serializer.attribute("", versionAttr, "1.1");

			// Namespaces are not registered with the serializer: they go out as ordinary xmlns
			// attributes, and tags use literal prefixed names.
			serializer.attribute("", "xmlns:xsi", xsiNamespace);
			serializer.attribute("", "xmlns:gpx", gpxNamespace);
			serializer.attribute("", "xsi:schemaLocation", schemaLocation);
			serializer.attribute("", "xmlns:gpxd", gpxdNamespace);

			// <gpx:wpt>
			String lat = gpxWpt.getLat();
			String lng = gpxWpt.getLng();

			// Unless both coordinates are non-blank, the waypoint is logged and skipped, which
			// leaves a gpx root with no wpt child.
			if (lat == null || lng == null || lat.trim().length() <= 0 || lng.trim().length() <= 0) {
				MbLog.e(logTag, "WptExtenstion lat and lng not found");
			} else {
				// getDepth is 1 inside gpx, so wptDepth is 2, the depth of gpx:wpt once it is
				// opened; the recovery loop below unwinds to it.
				final int wptDepth = serializer.getDepth() + 1;
				try {
					serializer.startTag("", "gpx:wpt");

					serializer.attribute("", latAttr, lat);
					serializer.attribute("", lonAttr, lng);

					// Poi name
					writeElement(serializer, "gpx:name", null, gpxWpt.getDestinationName().trim().replaceAll("\n", ""));

					// Description
					writeElement(serializer, "gpx:cmt", null, GpxDefaults.comment);

					// Device name
					String deviceName = gpxWpt.getDeviceName();
					// LibUtils escaping applies only when the connection manager's setting is on;
					// the name element gets no such step.
					if (MbConnectionManager.getInstance().isEscapeSpecialCharactersEnabled()) {
						deviceName = LibUtils.excludeMetaCharacters(deviceName);
					}

					// Trimmed and then stripped of every line feed, so a device name of '
					// Car\nPhone ' becomes 'CarPhone'. If deviceName is null here, trim throws and
					// the catch below takes over.
					writeElement(serializer, "gpx:src", null, deviceName.trim().replaceAll("\n", ""));

					// App's deeplink URL
					if (gpxWpt.getLink() != null) {
						// writeElement also drops a blank link, so gpx:link appears only for a
						// non-blank href.
						writeElement(serializer, "gpx:link", hrefAttr, gpxWpt.getLink());
					}

					// Without an extension object, the whole extensions block is left out. With
					// one, getActivity and getAddress are dereferenced directly, so a null from
					// either throws into the catch below.
					if (gpxWpt.getWptExtension() != null) {
						// <gpx:extensions>
						serializer.startTag("", "gpx:extensions");

						// <gpxd:WptExtension>
						serializer.startTag("", "gpxd:WptExtension");

						// 	<gpxd:WptIconId IconId="128"/>
						writeElement(serializer, "gpxd:WptIconId", iconIdAttr, gpxWpt.getWptExtension().getIconId());

						// 	<gpxd:POICategory Cat="CategoryName"/>
						writeElement(serializer, "gpxd:POICategory", categoryAttr, gpxWpt.getWptExtension().getCategory());

						// <gpxd:Activity>
						serializer.startTag("", "gpxd:Activity");

						// Activity, and Address below, are always opened and closed, so each
						// appears even when all its attributes are empty.
						writeOptionalAttribute(serializer, "Active",	gpxWpt.getWptExtension().getActivity().getActive());
						writeOptionalAttribute(serializer, "Level",	gpxWpt.getWptExtension().getActivity().getLevel());					
						writeOptionalAttribute(serializer, "Unit", gpxWpt.getWptExtension().getActivity().getUnit());
						writeOptionalAttribute(serializer, "Value",	gpxWpt.getWptExtension().getActivity().getValue());

						// </gpxd:Activity>
						serializer.endTag("", "gpxd:Activity");

						//  <gpxd:Presentation ShowOnMap="true"/>
						writeElement(serializer, "gpxd:Presentation", showOnMapAttr, String.valueOf(gpxWpt.getWptExtension().getPresentation()));

						// Starting of address
						serializer.startTag("", "gpxd:Address");

						//	<gpxd:Address>
						writeOptionalAttribute(serializer, "ISO", gpxWpt.getWptExtension().getAddress().getIso());
						writeOptionalAttribute(serializer, "Country", gpxWpt.getWptExtension().getAddress().getCountry());
						writeOptionalAttribute(serializer, "State", gpxWpt.getWptExtension().getAddress().getState());
						writeOptionalAttribute(serializer, "City", gpxWpt.getWptExtension().getAddress().getCity());
						writeOptionalAttribute(serializer, "CityCenter", gpxWpt.getWptExtension().getAddress().getCityCenter());
						writeOptionalAttribute(serializer, "Street", gpxWpt.getWptExtension().getAddress().getStreet());
						writeOptionalAttribute(serializer, "Street2", gpxWpt.getWptExtension().getAddress().getStreet2());
						writeOptionalAttribute(serializer, "HouseNo", gpxWpt.getWptExtension().getAddress().getHouseNo());
						writeOptionalAttribute(serializer, "ZIP", gpxWpt.getWptExtension().getAddress().getZip());

						//	</gpxd:Address>
						serializer.endTag("", "gpxd:Address");

						// <gpxd:Phone Default="phone number"/>
						writeElement(serializer, "gpxd:Phone", defaultAttr, gpxWpt.getWptExtension().getPhone());

						// </gpxd:WptExtension>
						serializer.endTag("", "gpxd:WptExtension");

						// </gpx:extensions>
						serializer.endTag("", "gpx:extensions");

					}
				} catch (Exception e) {
			        MbLog.e(logTag, "Error while writing XML message " + e.toString());
			        // Ends open tags one by one until only gpx:wpt remains. For example, a failure
			        // inside gpxd:Activity at depth 5 closes Activity, WptExtension and
			        // extensions, and the endTag after the catch then closes wpt, keeping the
			        // document balanced.
			        while (serializer.getDepth() > wptDepth) {
			            serializer.endTag(serializer.getNamespace(), serializer.getName());
			        }
			      }
				//Close the wpt tag
				serializer.endTag("", "gpx:wpt");
			}

			//Close the gpx tag
			serializer.endTag("", "gpx:gpx");
			// Pushes any buffered serializer output into the StringWriter before it is read.
			serializer.flush();

		} catch (IOException excep) {
			MbLog.e(logTag, "error writeXml() " + excep);
		}
		return xmlString.toString();
	}
}

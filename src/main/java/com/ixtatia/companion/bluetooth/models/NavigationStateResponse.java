/*
 * Wraps a navigation update state and serializes it as a navigation-state-response element whose
 * state attribute is the value's toString text. A null state produces the element with no
 * attribute. Serializer errors are logged and the partly written text is returned, so callers
 * should not assume a complete element.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class NavigationStateResponse {
	private static final String logTag = NavigationStateResponse.class.getSimpleName();

	private MbEnums.UpdateState navigationState;

	/**
	 * CST
	 */
	public NavigationStateResponse(MbEnums.UpdateState navigationState) {
		this.navigationState = navigationState;
	}

	/**
	 * @return the navigationState
	 */
	public MbEnums.UpdateState getNavigationState() {
		return navigationState;
	}

	/**
	 * serialize content to XML
	 */
	public String writeXml() {

		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter(80);

		try {
			serializer.setOutput(writer);

			serializer.startTag("", "navigation-state-response");

			// The blank check also skips the attribute when toString returns empty or whitespace
			// text; a null state is skipped rather than dereferenced.
			if (this.navigationState != null && this.navigationState.toString().trim().length() > 0)
				serializer.attribute("", "state", this.navigationState.toString());

			serializer.endTag("", "navigation-state-response");

			serializer.flush();

		} catch (IllegalArgumentException e) {

			MbLog.e(logTag, "error while writing xml", e);

		} catch (IllegalStateException e) {

			MbLog.e(logTag, "error while writing xml", e);

		} catch (IOException e) {

			MbLog.e(logTag, "error while writing xml", e);

		}

		return writer.toString();
	}

}

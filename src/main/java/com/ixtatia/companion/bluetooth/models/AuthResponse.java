/*
 * Holds the answer to one authentication step and renders it as a single auth-response XML element
 * whose attributes are the fields that have content. The three constructors fill different
 * optional subsets: device, appId with appDisplayName, or neither. A field a constructor skips
 * stays null and is left out of the XML. equals and hashCode look only at phase, rcaId and
 * response.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class AuthResponse {
    private static final String logTag = AuthResponse.class.getSimpleName();
    private final MbEnums.AuthPhaseType phase;
    private final String rcaId;
    private String device, appId, appDisplayName;
    private final String application;
    private final String response;

    /**
     * Here response comes before application, while the device constructor takes application
     * before response.
     */
    public AuthResponse(MbEnums.AuthPhaseType phase, String rcaId, String response, String application) {
        super();
        this.phase = phase;
        this.rcaId = rcaId;
        this.response = response;
        this.application = application;
    }

    public AuthResponse(MbEnums.AuthPhaseType phase, String rcaId, String device, String application, String response) {
        super();
        this.phase = phase;
        this.rcaId = rcaId;
        this.device = device;
        this.application = application;
        this.response = response;
    }

    public AuthResponse(MbEnums.AuthPhaseType phase, String rcaId, String response, String application, String appId, String appDisplayName) {
        super();
        this.phase = phase;
        this.rcaId = rcaId;
        this.response = response;
        this.application = application;
        this.appId = appId;
        this.appDisplayName = appDisplayName;
    }

    /**
     * Ignores device, application, appId and appDisplayName, so responses that differ only in
     * those compare equal and hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AuthResponse other = (AuthResponse) obj;
        if (phase != other.phase)
            return false;
        if (rcaId == null) {
            if (other.rcaId != null)
                return false;
        } else if (!rcaId.equals(other.rcaId))
            return false;
        if (response == null) {
            if (other.response != null)
                return false;
        } else if (!response.equals(other.response))
            return false;
        return true;
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((phase == null) ? 0 : phase.hashCode());
        result = prime * result + ((rcaId == null) ? 0 : rcaId.hashCode());
        result = prime * result + ((response == null) ? 0 : response.hashCode());
        return result;
    }

    /**
     * Builds the XML in memory. Any serializer error is logged rather than thrown, and whatever
     * had reached the writer is returned, so the result may be incomplete or empty.
     */
    public CharSequence writeXml() {
        XmlSerializer xml = Xml.newSerializer();
        StringWriter writer = new StringWriter(80);

        try {
            xml.setOutput(writer);
            xml.startTag("", "auth-response");
            if (application != null && application.length() > 0) {
                xml.attribute("", "application", application);
            }
            if (rcaId != null && rcaId.length() > 0) {
                xml.attribute("", "rca-id", rcaId);
            }
            if (phase != null && phase.toString().trim().length() > 0) {
                xml.attribute("", "phase", phase.toString());
            }
            // device is trimmed both for the blank test and for output. application, rcaId, appId
            // and appDisplayName are only tested for length and are written as given.
            if (device != null && device.trim().length() > 0) {
                xml.attribute("", "device", device.trim());
            }
            // response needs only to be non-null, so an empty response still appears as an empty
            // response attribute.
            if( response != null) {
                xml.attribute("", "response", response);
            }
            if (appId != null && appId.length() > 0) {
                xml.attribute("", "appId", appId);
            }
            if (appDisplayName != null && appDisplayName.length() > 0) {
                xml.attribute("", "appDisplayName", appDisplayName);
            }
            xml.endTag("", "auth-response");
            xml.flush();

        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            MbLog.e(logTag, "error while writing xml", e);
        }
        return writer.toString();
    }
}

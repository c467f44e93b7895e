/*
 * Holds the vehicle data type being requested and turns it into a <vehicle-data-request> XML
 * element with writeXml. equals and hashCode depend only on that type, so two requests for the
 * same type compare equal and hash alike, which lets them be matched against each other or used as
 * keys in hash-based collections.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

/**
 * Utility bean that holds a request for a type of vehicle data.
 */
public class VehicleDataRequest
{
    private final String logTag = VehicleDataRequest.class.getSimpleName();

    /**
     * Holds the type of vehicle data that was requested.
     */
    private MbEnums.VehicleDataType vehicleDataType;

    /**
     * Ctor assigning the type of vehicle data requested.
     * @param vehicleDataType the type of vehicle data requested.
     */
    public VehicleDataRequest(MbEnums.VehicleDataType vehicleDataType)
    {
        this.vehicleDataType = vehicleDataType;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;

        VehicleDataRequest other = (VehicleDataRequest) obj;
        // Two null types count as equal, a null on just one side returns false, and otherwise the
        // enum values themselves are compared.
        if (vehicleDataType == null || other.vehicleDataType == null) {
            if(other.vehicleDataType != null || vehicleDataType != null)
                return false;
        }
        else if (!vehicleDataType.equals(other.vehicleDataType))
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // For a null type this yields 31, and for a non-null one 31 plus the enum's hash, matching
        // the equality rule above.
        result = prime * result + ((vehicleDataType == null) ? 0 : vehicleDataType.hashCode());
        return result;
    }

    public String writeXml(){
        XmlSerializer xmlSerializer = Xml.newSerializer();
        StringWriter stringWriter = new StringWriter(80);
        try {
            xmlSerializer.setOutput(stringWriter);
            xmlSerializer.startTag("", "vehicle-data-request");
            if (vehicleDataType != null && vehicleDataType.toString().trim().length() > 0) {
                xmlSerializer.attribute("", "request", vehicleDataType.toString());
            }
            xmlSerializer.endTag("", "vehicle-data-request");
            xmlSerializer.flush();
        }catch (IOException ex){
            MbLog.e(logTag, "error writeXml(): " + ex);
        }
        return stringWriter.toString();
    }

}

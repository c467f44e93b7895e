/*
 * Builds the <vehicle-data-ack> XML message that acknowledges one type of vehicle data. The type
 * is given at construction or through setVehicleDataType and is read only when writeXml runs.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class VehicleDataAck
{

    private static final String LOG_TAG = AuthResponse.class.getSimpleName();

    private MbEnums.VehicleDataType vehicleDataType;


    public VehicleDataAck(MbEnums.VehicleDataType vehicleDataType)
    {
        this.vehicleDataType = vehicleDataType;
    }


    /**
     * Writes one empty vehicle-data-ack element whose request attribute holds the enum's toString
     * value; a null type gives the element with no attributes. On a serializer error the message
     * is logged and whatever already reached the writer is returned.
     */
    public String writeXml()
    {
        final XmlSerializer xmlSerializer = Xml.newSerializer();
        // 80 is only the initial buffer size; the writer grows as needed for longer type names.
        final StringWriter stringWriter = new StringWriter(80);
        try
        {
            xmlSerializer.setOutput(stringWriter);
            xmlSerializer.startTag("", "vehicle-data-ack");
            if (vehicleDataType != null && vehicleDataType.toString().trim().length() > 0)
            {
                xmlSerializer.attribute("", "request", vehicleDataType.toString());
            }
            xmlSerializer.endTag("", "vehicle-data-ack");
            // Without this flush the buffered output may not reach the StringWriter before
            // toString is called.
            xmlSerializer.flush();

        } catch(IllegalArgumentException | IllegalStateException | IOException ex)
        {
            MbLog.e(LOG_TAG, "error while writing xml", ex);
        }

        return stringWriter.toString();
    }


    /**
     * Gets the type of vehicle data that is acknowledged.
     * @return the type of vehicle data acknowledged.
     */
    public MbEnums.VehicleDataType getVehicleDataType()
    {
        return vehicleDataType;
    }

    /**
     * Sets the type of vehicle data that is acknowledged.
     * @param vehicleDataType the type of vehicle data acknowledged.
     */
    public void setVehicleDataType(MbEnums.VehicleDataType vehicleDataType)
    {
        this.vehicleDataType = vehicleDataType;
    }

}

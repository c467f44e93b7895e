/*
 * Pairs a vehicle data type with the raw response string received for it; both are set at
 * construction and can be replaced through setters, and the string is kept as given without
 * parsing.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

public class VehicleDataResponse
{

    private static final String LOG_TAG = VehicleDataResponse.class.getSimpleName();

    public VehicleDataResponse(MbEnums.VehicleDataType type, String data)
    {
        this.type = type;
        this.response = data;
    }

    private MbEnums.VehicleDataType type;
    private String response;

    public String getResponse()
    {
        return response;
    }

    public MbEnums.VehicleDataType getType()
    {
        return type;
    }

    public void setResponse(String response)
    {
        this.response = response;
    }

    public void setType(MbEnums.VehicleDataType type)
    {
        this.type = type;
    }

}

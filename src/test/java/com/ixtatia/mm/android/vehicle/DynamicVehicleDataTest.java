package com.ixtatia.mm.android.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixtatia.mm.android.common.data.units.DistanceUnit;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.stubs.BackendStub;

import java.io.IOException;
import java.net.URL;

import org.junit.Test;

/**
 * Job 1: a car's dynamic data as the vehicle back end (stand-in) sends it, bound to
 * DynamicVehicleData the way the vehicle service client reads it.
 */
public class DynamicVehicleDataTest {

    private final ObjectMapper mapper = new ObjectMapper();

    private DynamicVehicleData fetch(String vin) throws IOException {
        JsonNode root = mapper.readTree(new URL(BackendStub.start().url() + "/api/v1/vehicles/" + vin + "/dynamic"));
        return mapper.treeToValue(root.get("dynamic"), DynamicVehicleData.class);
    }

    @Test
    public void dynamicDataOfTheVehicleBackEndBindsToTheVehicleAttributes() throws IOException {
        DynamicVehicleData data = fetch("WDD2050461A000001");

        assertEquals(Integer.valueOf(64), data.getFuelLevelPercent().getValue());
        ValueWithDistance range = data.getFuelRangeKm();
        assertEquals(410.0, range.getValue(), 0.001);
        assertEquals(DistanceUnit.KILOMETERS, range.getUnit());
        assertEquals(VehicleAttribute.VehicleAttributeStatus.VALID, range.getStatus());
        assertEquals(DynamicVehicleData.ElectricChargingStatus.VEHICLE_CHARGING, data.getElectricChargingStatus().getValue());
        assertEquals(Integer.valueOf(78), data.getElectricChargePercent().getValue());
        assertEquals(DynamicVehicleData.DoorState.DOOR_CLOSED_AND_DOOR_LOCKED, data.getDoorStateFrontLeft().getValue());
        assertEquals(DynamicVehicleData.WindowStatus.CLOSED, data.allWindowsClosed().getValue());
        assertTrue(data.getLockStatus().getValue());
    }

    @Test
    public void warningsAndAnInvalidReadingKeepTheirStatus() throws IOException {
        DynamicVehicleData data = fetch("WDD2050461A000002");

        assertEquals(DynamicVehicleData.ElectricChargingStatus.END_OF_CHARGE, data.getElectricChargingStatus().getValue());
        assertEquals(DynamicVehicleData.ChargingError.STATION_ERROR, data.getChargingErrorDetails().getValue());
        assertTrue(data.getTireMarkerRearLeft().getValue());
        assertEquals(180.0f, data.getRearLeftTirePressureKpa().getValue(), 0.001f);
        // An INVALID attribute is not valid even though it carries a value.
        assertFalse(data.getWarningBrakeFluid().isValidAndNotNull());
        assertEquals(VehicleAttribute.VehicleAttributeStatus.INVALID, data.getWarningBrakeFluid().getStatus());
    }

    @Test
    public void aMissingRangeIsZeroKilometresNotAvailable() throws IOException {
        DynamicVehicleData data = fetch("WDD2050461A000001");

        // The car sends no hydrogen range.
        ValueWithDistance hydrogen = data.getHydrogenRangeKm();
        assertEquals(0.0, hydrogen.getValue(), 0.0);
        assertEquals(DistanceUnit.KILOMETERS, hydrogen.getUnit());
        assertEquals(VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE, hydrogen.getStatus());
    }
}

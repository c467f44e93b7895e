/*
 * Supplies the tire-pressure screen with per-tire pressures in the user's unit, warning markers
 * for each tire, the last reading time, and a status text and color. Values come from the base
 * presenter's vehicle and vehicleData fields, which setVehicleData feeds. For the current VIN that
 * method also rebuilds a cached TirePressureStatus, which ensureStatus otherwise creates lazily
 * from the vehicle. Each getter falls back to a neutral result, such as an invalid zero pressure,
 * unknown text, yellow color, false or null, when no vehicle is loaded.
 */
package com.ixtatia.mm.android.vha.controller;

import android.content.Context;
import android.widget.ImageView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.units.PressureUnit;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithPressure;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.statusitems.TirePressureStatus;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

import javax.inject.Inject;

public class TirePressurePresenter extends VHABasePresenter {

    /**
     * Selects which of the vehicle's four pressure attributes getTirePressure reads.
     */
    public enum Tire {
        FRONT_LEFT,
        FRONT_RIGHT,
        REAR_LEFT,
        REAR_RIGHT,
    }

    @Inject UnitProvider unitProvider;
    @Inject ImageService imageService;
    @Inject AppPreferences preferences;
    /**
     * Cached status behind the text and color getters; null until a vehicle is available.
     */
    private TirePressureStatus tirePressureStatus;

    public TirePressurePresenter(Context context, IVHABaseListener view) {
        super(context, view);
        
    }

    /**
     * Returns null only when nothing is cached and no vehicle is loaded; otherwise it builds the
     * status once and reuses it.
     */
    private TirePressureStatus ensureStatus() {
        if(tirePressureStatus == null && vehicle != null) {
            tirePressureStatus = new TirePressureStatus(vehicle, null);
        }
        return tirePressureStatus;
    }

    public ValueWithPressure getTirePressure(Tire tire) {

        // Fallback returned on every early exit: 0.0, marked INVALID, in the user's pressure unit.
        ValueWithPressure tireValueWithPressure = new ValueWithPressure(0.0,
                VehicleAttribute.VehicleAttributeStatus.INVALID, unitProvider.getPressureUnit());

        if (vehicle == null) {
            return tireValueWithPressure;
        }

        VehicleAttribute<Float> tirePressureAttribute;

        // Switching on a null tire throws NullPointerException, so callers must pass a value.
        switch (tire) {
            case FRONT_LEFT:
                tirePressureAttribute = vehicle.getFrontLeftTirePressure();
                break;
            case FRONT_RIGHT:
                tirePressureAttribute = vehicle.getFrontRightTirePressure();
                break;
            case REAR_LEFT:
                tirePressureAttribute = vehicle.getRearLeftTirePressure();
                break;
            case REAR_RIGHT:
                tirePressureAttribute = vehicle.getRearRightTirePressure();
                break;
            default:
                return tireValueWithPressure;
        }

        if (!isAttributeValid(tirePressureAttribute)) {
            return tireValueWithPressure;
        }

        // Raw attribute values are treated as kilopascals, then converted to the unit the provider
        // reports.
        tireValueWithPressure = new ValueWithPressure(tirePressureAttribute.getValue(), tirePressureAttribute.getStatus(), PressureUnit.KPA);

        return ValueWithPressure.Companion.convert(tireValueWithPressure, unitProvider.getPressureUnit());
    }

    public void setTireImage(ImageView view) {
        // Without static data there is no Baumuster to look up, so the bundled drawable is shown
        // directly.
        if (vehicleData == null) {
            view.setImageResource(R.drawable.car_tire_pressure);
        } else {
            // Passes the vehicle's Baumuster, the "tires" key and the same bundled drawable to the
            // image service.
            imageService.showVehicleImage(view, vehicleData.getBaumuster(), "tires", R.drawable.car_tire_pressure);
        }
    }

    @Override
    protected void setVehicleData(CompositeVehicle compositeVehicle, StaticVehicleData staticVehicleData) {
        // Status is rebuilt only for the current VIN, but every update still reaches the base
        // implementation.
        if (compositeVehicle.getVin().equals(preferences.getCurrentVehicleVin())) {
            this.tirePressureStatus = new TirePressureStatus(compositeVehicle, null);
        }
        super.setVehicleData(compositeVehicle, staticVehicleData);
    }

    public String getTitle() {
        return AppResources.getString(R.string.TirePressure_Title);
    }

    public String getStatusText() {
        // The second ensureStatus call returns the instance cached by the first.
        if (vehicle == null || ensureStatus() == null) {
            return AppResources.getString(R.string.TirePressure_Title_Substring_StatusUnknown);
        }

        return ensureStatus().getFooterText();
    }

    @Override
    protected void onInitialize() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    public int getStatusColor() {
        if (vehicle == null || ensureStatus() == null) {
            return AppResources.getColor(R.color.mainYellow);
        }

        return ensureStatus().getPresenter().getColor();
    }

    /**
     * True only when a vehicle is loaded, the marker attribute is valid and its value is true; a
     * missing value counts as false.
     */
    public boolean hasFrontLeftMarker() {
        return vehicle != null && isAttributeValid(vehicle.getTireMarkerFrontLeft()) && vehicle.getTireMarkerFrontLeft().getOrDefault(false);
    }

    public boolean hasFrontRightMarker() {
        return vehicle != null && isAttributeValid(vehicle.getTireMarkerFrontRight()) && vehicle.getTireMarkerFrontRight().getOrDefault(false);
    }

    public boolean hasRearLeftMarker() {
        return vehicle != null && isAttributeValid(vehicle.getTireMarkerRearLeft()) && vehicle.getTireMarkerRearLeft().getOrDefault(false);
    }

    public boolean hasRearRightMarker() {
        return vehicle != null && isAttributeValid(vehicle.getTireMarkerRearRight()) && vehicle.getTireMarkerRearRight().getOrDefault(false);
    }

    /**
     * Null, not zero, when no vehicle is loaded or the timestamp attribute is invalid.
     */
    public Long getLastPressureTimestamp() {
        return vehicle != null && isAttributeValid(vehicle.getLastTirePressureTimestamp()) ? vehicle.getLastTirePressureTimestamp().getValue() : null;
    }
}

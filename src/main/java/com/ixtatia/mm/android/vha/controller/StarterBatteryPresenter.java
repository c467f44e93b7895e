/*
 * Presents the starter-battery screen. start asks the base presenter to refresh vehicle data and
 * starts the stale-data monitor under a fixed tag. Each vehicle update for the current VIN becomes
 * a new StarterBatteryViewModel pushed to the view, and stop halts the monitor and releases the
 * presenter.
 */
package com.ixtatia.mm.android.vha.controller;

import android.content.Context;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.model.StarterBatteryViewModel;
import com.ixtatia.mm.android.status.presenter.IStarterBatteryContract;
import com.ixtatia.mm.android.status.statusitems.StarterBatteryStatus;
import com.ixtatia.mm.android.status.statusitems.StatusItem;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

import javax.inject.Inject;

public class StarterBatteryPresenter extends VHABasePresenter implements IStarterBatteryContract.IStarterBatteryPresenter {
    @Inject StaleDataMonitor staleDataMonitor;
    @Inject AppPreferences preferences;

    public StarterBatteryPresenter(Context context, IVHABaseListener view) {
        super(context, view);
    }

    @Override
    protected void onInitialize() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    public void start() {
        refreshVehicleData();
        staleDataMonitor.start("StarterBatteryActivity");
    }

    private void updateBatteryModel(CompositeVehicle compositeVehicle) {
        // Sub-header text and icon come from the status item for every update; the view must
        // implement IStarterBatteryListener or the final cast throws ClassCastException.
        StarterBatteryStatus statusItem = new StarterBatteryStatus(compositeVehicle);
        StarterBatteryViewModel starterBatteryViewModel = new StarterBatteryViewModel();

        starterBatteryViewModel.setSubHeader(statusItem.getFooterText());
        starterBatteryViewModel.setDrawableResId(statusItem.getBatteryIconResId());

        // Description index and critical flag are set only when the vehicle reports a battery
        // status; otherwise they keep the new model's defaults.
        if(compositeVehicle.getBatteryStatus() != null) {
            if (compositeVehicle.getBatteryStatus().getValue() != null) {
                starterBatteryViewModel.setDescriptionIndex(compositeVehicle.getBatteryStatus().getValue());
            }

            // Critical only when the status is valid, the status item is not UNKNOWN and the raw
            // value is 2; for example a valid value of 1 gives false.
            starterBatteryViewModel.setCriticalStatus(compositeVehicle.getBatteryStatus().isValid() &&
                    statusItem.getStatus()!= StatusItem.Status.UNKNOWN &&
                    compositeVehicle.getBatteryStatus().getValue() == 2);
        }

        ((IStarterBatteryContract.IStarterBatteryListener) view).onStarterBatteryLoaded(starterBatteryViewModel);

    }

    @Override
    protected void setVehicleData(CompositeVehicle compositeVehicle, StaticVehicleData staticData) {
        // Updates for any other vehicle are dropped; this compare is case-sensitive, and the base
        // implementation is not called.
        if (!compositeVehicle.getVin().equals(preferences.getCurrentVehicleVin())) {
            return;
        }
        updateBatteryModel(compositeVehicle);

    }

    @Override
    public void loadStarterBattery(String vin) {
        // Stores the VIN only when it is non-empty and differs ignoring case, so "abc" stored and
        // "ABC" passed leaves the preference unchanged; nothing is reloaded here.
        if(!Strings.isNullOrEmpty(vin) && !preferences.getCurrentVehicleVin().equalsIgnoreCase(vin)){
            preferences.setCurrentVehicleVin(vin);
        }
    }

    @Override
    public void stop() {
        staleDataMonitor.stop();
        release();
    }
}

/*
 * Pairs a presenter, driven by start, stop and a VIN-based load call, with a listener that extends
 * IVHABaseListener and receives the starter battery view model.
 */
package com.ixtatia.mm.android.status.presenter;

import com.ixtatia.mm.android.status.model.StarterBatteryViewModel;
import com.ixtatia.mm.android.vha.controller.IVHABaseListener;

public interface IStarterBatteryContract {


  interface IStarterBatteryPresenter {

    void start();

    void stop();

    void loadStarterBattery(String vin);

  }


  interface IStarterBatteryListener extends IVHABaseListener {

    void onStarterBatteryLoaded(StarterBatteryViewModel starterBatteryViewModel);

  }

}

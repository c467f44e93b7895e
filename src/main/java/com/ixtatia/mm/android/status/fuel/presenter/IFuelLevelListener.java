/*
 * Callback pair through which fuel-level loading reports either success or failure.
 */
package com.ixtatia.mm.android.status.fuel.presenter;

public interface IFuelLevelListener {
   void onFuelLevelLoaded();
   void onFuelLevelError();
}

/*
 * Callbacks a car2go detail screen implements to learn whether the car2go app is installed and to
 * show a vehicle.
 */
package com.ixtatia.mm.android.location.car2go.presenter;

import com.ixtatia.mm.android.location.car2go.model.Car2goItem;

public interface ICar2goDetailListener {

    void setAppInstalled(boolean isAppInstalled);

    void showVehicle(Car2goItem item);

}

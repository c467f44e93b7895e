package com.ixtatia.mm.android.location.car2go.presenter;

import android.content.Context;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.location.car2go.model.Car2goItem;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.DeviceHelper;

import javax.inject.Inject;

public class Car2goDetailPresenter extends BasePresenter<ICar2goDetailListener> {
    @Inject
    DeviceHelper deviceHelper;

    ICar2goDetailListener listener;

    private String url = "";

    public Car2goDetailPresenter(Context context, ICar2goDetailListener l) {
        super(context);
        this.listener = l;
    }

    @Override
    protected void onInitialize() {
        // deviceHelper stays null until this runs, so showItem must not be called before
        // initialization.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    private void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Show a car2go item. Whether the car2go app is installed determines
     * whether the vehicle is handed to the car2go app; the web URL is always set.
     * @param item the car2go item to show.
     */
    public void showItem(final Car2goItem item) {
        // A null item leaves the listener untouched and keeps the previous url.
        if (null == item) return;

        final boolean isAppInstalled = deviceHelper.isPackageAvailable("com.car2go", this.context);

        // The listener always hears the install state before any showVehicle call.
        listener.setAppInstalled(isAppInstalled);

        // show the vehicle in the car2go app
        if (isAppInstalled)
            listener.showVehicle(item);

        // Set whether or not the app is installed. A null id is formatted as "null".
        setUrl(String.format("https://car2go.com/vehicle/%s?location=%s", item.getVehicleId(), item.getLocationId()));
    }
}

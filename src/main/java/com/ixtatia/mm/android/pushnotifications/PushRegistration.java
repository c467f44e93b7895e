/*
 * Registers and unregisters this device with the Baidu push service, building on
 * BasePushRegistration, which receives the preferences and repositories. The application context
 * is captured once in the constructor and stays null if no OscarApplication instance exists yet.
 * startPush and stopPush both pass that context to PushManager.
 */
package com.ixtatia.mm.android.pushnotifications;

import android.content.Context;

import com.baidu.android.pushservice.PushManager;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.device.DeviceRepository;

import rx.Completable;

public class PushRegistration extends BasePushRegistration {

    private Context context;

    public PushRegistration(AppPreferences appPreferences, DeviceRepository deviceRepository,
                            GatewayRepository gatewayRepository) {
        super(appPreferences, deviceRepository, gatewayRepository);
        if (OscarApplication.getInstance() != null)
            context = OscarApplication.getInstance().getApplicationContext();
    }

    public void startPush() {
        PushManager.startWork(context, 0, "YOUR_BAIDU_API_KEY");
    }

    /**
     * stopWork runs at once when this is called; the returned Completable comes from the base
     * class's unregister.
     */
    public Completable stopPush() {
        PushManager.stopWork(context);
        return super.unregister();
    }

    @Override
    public String getAppId() {
        return "android-baidu";
    }

}

/*
 * Holds the application Context in a static field and mirrors it, together with the market, into
 * the AppState singleton. initBluetoothConnectionLib resets the socket flag first, so the library
 * starts out disconnected.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.content.Context;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * @desc Handles application context and the usages
 */
public class LibFramework {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void initBluetoothConnectionLib(Context context, MbEnums.SupportedMarket market) {
        AppState.getInstance().setSocketConnected(false);
        setAppContext(context);
        AppState.getInstance().setMarket(market);
    }

    public static void setAppContext(Context appContext) {
        LibFramework.appContext = appContext;
        AppState.getInstance().setAppContext(appContext);
    }
}

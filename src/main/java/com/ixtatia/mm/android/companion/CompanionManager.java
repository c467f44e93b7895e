package com.ixtatia.mm.android.companion;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.AppState;
import com.ixtatia.companion.bluetooth.framework.LibFramework;
import com.ixtatia.companion.bluetooth.framework.MbConnectionManager;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.companion.exceptions.CompanionConnectionException;
import com.ixtatia.mm.android.companion.exceptions.CompanionException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's side of the head-unit companion link: tells head units from other Bluetooth devices,
 * knows whether one is connected and authenticated, and starts the connection through the
 * companion library.
 */
@Singleton
public class CompanionManager {

    @Inject
    public CompanionManager() {
    }

    /** A head unit is told by its Bluetooth name; null or unnamed devices are none. */
    public boolean isBluetoothDeviceHu(BluetoothDevice device) {
        return MbConnectionManager.getInstance().checkIfDeviceIsHU(device);
    }

    /** Connected means the socket is open and the head unit accepted the phone. */
    public boolean isHuConnected() {
        return AppState.getInstance().isHuConnected()
                && MbConnectionManager.getInstance().isAuthenticationSucceeded();
    }

    /**
     * Starts connecting to the head unit. The library is initialised on first use with the app's
     * context, for every market's head units.
     */
    public void connectHu() throws CompanionException, CompanionConnectionException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new CompanionConnectionException("No Bluetooth on this device");
        }
        if (!adapter.isEnabled()) {
            throw new CompanionConnectionException("Bluetooth is off");
        }
        MbConnectionManager connectionManager = MbConnectionManager.getInstance();
        if (connectionManager.isInProcessToConnectToHU()) {
            throw new CompanionException("A head unit connection is already being set up");
        }
        if (LibFramework.getAppContext() == null) {
            Context context = OscarApplication.getInstance();
            LibFramework.initBluetoothConnectionLib(context, MbEnums.SupportedMarket.GLOBAL);
        }
        connectionManager.startHeadUnitConnection();
    }
}

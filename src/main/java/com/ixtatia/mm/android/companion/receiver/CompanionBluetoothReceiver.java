/*
 * Reacts to Bluetooth connection broadcasts and, when a device comes up, may start the companion
 * connection to the HU. onReceive first injects its two fields, then filters by action. Only an
 * adapter connection state of connected, or an ACL connect, reaches handleBluetoothDevice.
 * Disconnect events are only logged. handleBluetoothDevice checks the user and FTS settings and
 * the device before calling connectHu.
 */
package com.ixtatia.mm.android.companion.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.companion.CompanionManager;
import com.ixtatia.mm.android.companion.exceptions.CompanionConnectionException;
import com.ixtatia.mm.android.companion.exceptions.CompanionException;
import com.ixtatia.mm.android.settings.SettingsManager;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class CompanionBluetoothReceiver extends BroadcastReceiver {

    @Inject
    SettingsManager settings;

    @Inject
    CompanionManager companionManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs on every broadcast before anything else, because handleBluetoothDevice
        // reads settings and companionManager and would fail if they were still null.
        OscarApplication.getInstance().getAppComponent().inject(this);

        String action = intent.getAction();
        // A null or empty action stops here; switching on a null String would throw a
        // NullPointerException.
        if (TextUtils.isEmpty(action)) return;

        switch (action) {
            case BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED:
                // A missing extra defaults to 0, which is STATE_DISCONNECTED on Android, so it is
                // logged and ignored like a real disconnect.
                int connectionState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0);
                // Other states, such as connecting or disconnecting, match no case and do nothing.
                switch (connectionState) {
                    case BluetoothAdapter.STATE_DISCONNECTED:
                        Logger.debug("State change STATE_DISCONNECTED");
                        return;
                    case BluetoothAdapter.STATE_CONNECTED:
                        Logger.debug("State change STATE_CONNECTED");
                        handleBluetoothDevice(intent);
                        break;
                }
                break;
            // A connection can raise both this broadcast and the state-change one, so the handler
            // may run twice for one device; its isHuConnected check keeps a second connectHu from
            // starting once the HU counts as connected.
            case BluetoothDevice.ACTION_ACL_CONNECTED:
                Logger.debug("State change ACTION_ACL_CONNECTED");
                handleBluetoothDevice(intent);
                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                Logger.debug("State change ACTION_ACL_DISCONNECTED");
                return;
        }
    }

    // Starts the companion connection if the connected device is a head unit and the features are enabled.
    void handleBluetoothDevice(Intent intent) {
        final BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

        // The && chain short-circuits in order: the two settings are checked before
        // companionManager is asked about the device or the connection.
        if (settings.areBluetoothFeaturesEnabledByUser() && settings.areBluetoothFeaturesEnabledByFts()
                && companionManager.isBluetoothDeviceHu(bluetoothDevice) && !companionManager.isHuConnected()) {
            try {
                Logger.debug("Connected BT device is a HU, Companion feature is not connected yet.");
                companionManager.connectHu();
            } catch (CompanionException | CompanionConnectionException e) {
                Logger.error("Can't connect to HU via Bluetooth: " + e.getMessage());
            }
        } else {
            // The else branch evaluates all four conditions again just to log which one blocked
            // the connection.
            Logger.debug(
                    "HU connection not started: isBluetoothDeviceHu=" + companionManager.isBluetoothDeviceHu(bluetoothDevice)
                            + ", isHuConnected=" + companionManager.isHuConnected()
                            + ", areBluetoothFeaturesEnabledByUser=" + settings.areBluetoothFeaturesEnabledByUser()
                            + ", areBluetoothFeaturesEnabledByFts=" + settings.areBluetoothFeaturesEnabledByFts()
            );
        }

    }
}

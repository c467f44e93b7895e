/*
 * Turns connectivity broadcasts into listener calls that say whether the network can be reached. A
 * disconnected network is checked again after five seconds and reported only if it is still down.
 * A connected one records its network type and reports the result of an asynchronous reachability
 * check, posted to the main thread.
 */
package com.ixtatia.mm.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ixtatia.mm.android.OscarApplication;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class ConnectivityChangeReceiver extends BroadcastReceiver {

    @Inject
    public ConnectivityChecker connectivityChecker;

    protected Boolean connected;
    protected Integer connectionType;

    /**
     * A HashSet, so each listener is held at most once and the order of notification is not fixed.
     */
    protected Set<ConnectivityChangeListener> listeners = new HashSet<>();

    public void notifyListeners(Boolean connected) {
        for (ConnectivityChangeListener listener : listeners) {
            notifyListener(listener, connected);
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Broadcasts with no intent or no extras are ignored, before injection runs.
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        OscarApplication.getInstance().getOscarComponent().inject(this);

        connected = connectivityChecker.isNetworkConnected(context);
        // A null result from the checker means nothing is reported for this broadcast.
        if (connected == null) {
            return;
        }

        checkConnectivity(context);
    }

    private void checkConnectivity(final Context context) {
        if (!connected) {
            // Handler() binds to the calling thread's looper, which runs the delayed recheck.
            final Handler handler = new Handler();
            handler.postDelayed(()
                    -> updateConnectivity(context), 5000);
            return;
        }

        connectionType = connectivityChecker.getNetworkType(context);
        connectivityChecker.isReachableAsync()
                .subscribe(reachable -> new Handler(Looper.getMainLooper())
                                .post(() -> notifyListeners(reachable)),
                        Logger::error);
    }

    private void notifyListener(ConnectivityChangeListener listener, Boolean reachable) {
        // A null reachability result or a null listener is skipped; true reports the type recorded
        // in checkConnectivity.
        if (reachable == null || listener == null) return;

        if (reachable) {
            listener.onConnected(connectionType);
        } else {
            listener.onDisconnected();
        }
    }

    private void updateConnectivity(final Context context) {
        connected = connectivityChecker.isNetworkConnected(context);

        // Listeners are told false only if the network is still down after the delay; a recovery
        // at this point reports nothing.
        if (connected != null && !connected) {
            notifyListeners(false);
        }
    }

    public interface ConnectivityChangeListener {
        void onDisconnected();

        void onConnected(Integer connectionType);
    }
}

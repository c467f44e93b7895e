/*
 * Decides whether the app may carry on, from the device's network state and a maintenance mode
 * reported by the server, and moves the user between a connection-info screen and the screen they
 * came from. checkMaintenance first tests the active network. With no network, it shows or starts
 * the no-internet screen. Otherwise fetchMaintenanceMode requests the mode on an IO thread with a
 * 5 s timeout and handles the answer on the main thread. MMABE and VC lead to the maintenance
 * screen; other modes and fetch errors close the info screen and reopen the activity class saved
 * by rememberActivity. Subscriptions live in the inherited helper, and reset drops them together
 * with the saved class.
 */
package com.ixtatia.mm.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.maintenance.MaintenanceRepository;
import com.ixtatia.mm.android.maintenance.json.MaintenanceResponse;
import com.ixtatia.mm.android.maintenance.json.Mode;
import com.ixtatia.mm.android.onboarding.ConnectionInfoActivity;
import com.ixtatia.mm.android.onboarding.appstart.AppStartActivity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.TimeUnit;

import org.pmw.tinylog.Logger;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConnectivityChecker extends SubscriptionHelper {

    /**
     * Activity class to reopen once connectivity and maintenance allow it; null makes
     * startTargetActivity fall back to the app start screen.
     */
    private Class targetActivity;
    private MaintenanceRepository maintenanceRepository;

    public ConnectivityChecker(MaintenanceRepository maintenanceRepository) {
        this.maintenanceRepository = maintenanceRepository;
    }

    /**
     * Clears the helper's subscriptions and forgets the saved target, so a later return goes to
     * the app start screen.
     */
    public void reset() {
        clearSubscriptions();
        targetActivity = null;
    }

    /**
     * The info and legal screens are never saved, so the target is always a screen to come back
     * to. Any other activity that registers while the info screen's static flag is set is saved
     * and then finished at once.
     */
    public void rememberActivity(Activity activity) {
        if (! (activity instanceof ConnectionInfoActivity) && ! (activity instanceof LegalActivity)) {
            this.targetActivity = activity.getClass();

            if (ConnectionInfoActivity.isVisible) {
                activity.finish();
            }
        }
    }

    /**
     * The network check runs first, so the server is only asked when the device reports a
     * connected or connecting network.
     */
    public void checkMaintenance(Context context) {
        if (isNetworkConnected(context)) {
            fetchMaintenanceMode(context);
        }
        else {
            if (context instanceof ConnectionInfoActivity) {
                ConnectionInfoActivity activity = (ConnectionInfoActivity) context;
                activity.showNoInternet();
            }
            else {
                ConnectionInfoActivity.startNoInternet(context);
            }
        }
    }

    public void fetchMaintenanceMode(final Context context) {
        // A response slower than 5000 ms fails with a timeout and goes to handleMaintenanceError.
        // Observing on the main thread is needed because both handlers start and finish
        // activities. The context is held by the lambdas until the subscription ends or is
        // cleared.
        addSubscription(maintenanceRepository.requestMaintenanceMode()
                .timeout(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(maintenanceResponse -> onMaintenanceFetched(context, maintenanceResponse),
                        e -> handleMaintenanceError(context, e)));
    }

    private void onMaintenanceFetched(Context context,
                                      MaintenanceResponse maintenanceResponse) {
        handleMaintenanceResponse(context, maintenanceResponse);
    }

    /**
     * Runs the blocking socket probe on the IO scheduler; callers choose their own observation
     * thread for the Boolean.
     */
    public Single<Boolean> isReachableAsync() {
        return Single.fromCallable(() -> isReachable())
                .subscribeOn(Schedulers.io());
    }

    private Boolean isReachable() {
        return pingHost();
    }

    /**
     * Opens a TCP connection to a public web host on port 80, picked by the build configuration.
     * Any IOException, including a connect timeout after 2000 ms, is logged and yields false. The
     * try-with-resources closes the socket in every case.
     */
    private boolean pingHost() {
        boolean reachable = false;

        try (Socket sock = new Socket()) {
            int port = 80;
            SocketAddress socketAddress;

            if(BuildConfiguration.isChinaBuild()) {
                socketAddress = BackendHost.socketAddress("www.baidu.com", port);
            } else {
                socketAddress = BackendHost.socketAddress("www.google.com", port);
            }
            int timeoutMs = 2000;   // 2 seconds
            sock.connect(socketAddress, timeoutMs);
            reachable = sock.isConnected();
        } catch (IOException e) {
            Logger.error(e.getMessage());
        }

        return reachable;
    }
    
    private void handleMaintenanceResponse(Context context,
                                           MaintenanceResponse maintenanceResponse) {
        Mode maintenanceMode = maintenanceResponse.getMaintenance();

        // Only these two modes block the app; getMaintenance must not return null, since equals is
        // called on it.
        if (maintenanceMode.equals(Mode.MMABE) || maintenanceMode.equals(Mode.VC)) {
            if (context instanceof ConnectionInfoActivity) {
                ConnectionInfoActivity activity = (ConnectionInfoActivity) context;
                activity.showMaintenance(maintenanceMode);
            }
            else {
                ConnectionInfoActivity.start(context, maintenanceMode);
            }
        }
        else {
            // Called from any other screen, a non-blocking mode leaves that screen as it is.
            if (context instanceof ConnectionInfoActivity) {
                ConnectionInfoActivity activity = (ConnectionInfoActivity) context;

                // The flag is cleared before the target starts, because rememberActivity finishes
                // any activity that registers while the flag is still set.
                ConnectionInfoActivity.isVisible = false;
                activity.finish();

                startTargetActivity(context);
            }
        }
    }

    private void handleMaintenanceError(Context context, Throwable e) {
        Logger.error("maintenance mode could not be fetched ", e);

        // Outside the info screen an error is only logged, and the user stays where they are.
        if (context instanceof ConnectionInfoActivity) {
            ConnectionInfoActivity activity = (ConnectionInfoActivity) context;
            ConnectionInfoActivity.isVisible = false;
            activity.finish();

            startTargetActivity(context);
        }
    }

    private void startTargetActivity(Context context) {
        if (targetActivity == null) {
            AppStartActivity.start(context);
        } else {
            Intent startIntent = new Intent(context, targetActivity);
            context.startActivity(startIntent);
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, so null counts as
     * offline.
     */
    public boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetwork = getNetworkInfo(context);

        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    private NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * Returns a ConnectivityManager type constant for a connected or connecting network, and null
     * otherwise.
     */
    public Integer getNetworkType(Context context) {
        Integer networkType = null;

        NetworkInfo activeNetwork = getNetworkInfo(context);

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            networkType = activeNetwork.getType();
        }

        return networkType;
    }
}

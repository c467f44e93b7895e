/*
 * Fetches the maintenance Mode from the status service, caches it with its fetch time, and hands
 * it to one registered listener. registerListener serves a cached value under 3 minutes old
 * without a request, otherwise starts a fetch. The request runs on an io thread and reports on the
 * main thread. A failure schedules a retry after 10 seconds, and success resets the counter. After
 * three failed attempts the cache is cleared and fetching stops.
 */
package com.ixtatia.mm.android.maintenance;

import android.os.Handler;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.maintenance.json.MaintenanceResponse;
import com.ixtatia.mm.android.maintenance.json.Mode;
import com.ixtatia.mm.android.maintenance.listener.IMaintenanceModeListener;

import org.joda.time.DateTime;
import org.joda.time.Minutes;
import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenanceRepository {
    private Mode maintenanceMode;
    private DateTime lastFetchTime;
    private RetrofitClientFactory retrofitClientFactory;
    /**
     * Counts attempts in the current cycle, including the first, so any nonzero value means a
     * request is in flight or waiting to retry.
     */
    private int failureCount = 0;
    private IMaintenanceModeListener listener = null;

    public MaintenanceRepository(RetrofitClientFactory retrofitClientFactory) {
        this.retrofitClientFactory = retrofitClientFactory;
    }

    private void onMaintenanceFetched(MaintenanceResponse response) {
        maintenanceMode = response.getMaintenance();
        lastFetchTime = DateTime.now();
        failureCount = 0;
        if (listener != null) {
           listener.notify(maintenanceMode, true);
        }
    }

    private void onFetchError(Throwable error) {
        // new Handler() binds to the current thread, which is the main thread because of
        // observeOn, so the retry runs there.
        new Handler().postDelayed(this::fetchMaintenanceMode, 10000); // wait 10sec, then try again
    }

    private void fetchMaintenanceMode() {
        // The count rises before each request, so this trips when attempts 1, 2 and 3 have failed,
        // and no fourth request is made.
        if (failureCount > 2) {
            maintenanceMode = null;
            lastFetchTime = null;
            failureCount = 0;
            Logger.error("Could not establish connection to maintenance service. Stopped fetching after 3 times");
            return;
        }
        failureCount++;
        requestMaintenanceMode().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMaintenanceFetched, this::onFetchError);
    }

    /**
     * Returns the bare request, which leaves the cache, the count and the retries untouched.
     */
    public Observable<MaintenanceResponse> requestMaintenanceMode() {
        return retrofitClientFactory.getMtsRetrofitClient().getMaintenanceMode();
    }

    public void registerListener(IMaintenanceModeListener listener) {
        if (listener == null) return;

        // A later registration replaces this one; only one listener is ever held.
        this.listener = listener;

        if (maintenanceMode != null && lastFetchTime != null) {
            // minutesBetween counts whole minutes, so 2 min 59 s gives 2 and the cached value is
            // served.
            int minutesElapsed = Minutes.minutesBetween(lastFetchTime, DateTime.now()).getMinutes();
            if (minutesElapsed < 3) {
                // the last fetch time is less than 3 mins ago, so provide the current value without hitting the network
                listener.notify(maintenanceMode, false);
                return;
            }
        }

        if (failureCount > 0) return; // don't stack another request up if there is one retrying already


        // by the time we get here, the last fetch time is either null or at least 3 minutes old
        fetchMaintenanceMode();
    }

    public void unregisterListener() {
        this.listener = null;
    }
}

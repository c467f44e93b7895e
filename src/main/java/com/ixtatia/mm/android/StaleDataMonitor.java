/*
 * Reloads the composite user from the data store on a java.util.Timer, once at start and then
 * every general polling interval. start replaces both timer and task, since a cancelled Timer
 * cannot schedule again. A later start works after stop because it takes a fresh timer from the
 * provider.
 */
package com.ixtatia.mm.android;

import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Provider;

import org.pmw.tinylog.Logger;

public class StaleDataMonitor {
    private final Provider<Timer> timerProvider;
    private TimerTask refreshTask;
    private Timer timer;
    private final AppPreferences preferences;
    private final CompositeDataStore dataStore;
    /**
     * Used only in the debug log line.
     */
    private String dataKey;

    public StaleDataMonitor(CompositeDataStore dataStore, Provider<Timer> timer, AppPreferences preferences) {
        this.dataStore = dataStore;
        timerProvider = timer;
        this.timer = timerProvider.get();
        this.preferences = preferences;
    }

    /**
     * Runs on the Timer's own thread, not the caller's.
     */
    private void refreshData() {
        dataStore.loadCompositeUser();
        Logger.debug("Stale Data Monitor - Refresh Requested for " + dataKey);
    }

    private TimerTask createRefreshTask() {
        return new TimerTask() {
            @Override
            public void run() {
                refreshData();
            }
        };
    }

    public void stop() {
        timer.cancel();
        timer.purge();
        if (refreshTask != null) {
            refreshTask.cancel();
        }
    }

    public void start(final String dataKey) {
        this.dataKey = dataKey;
        // Cancelling the old timer first keeps a repeated start from leaving two schedules
        // running.
        timer.cancel();
        timer.purge();
        timer = timerProvider.get();
        if (refreshTask != null) {
            refreshTask.cancel();
        }
        refreshTask = createRefreshTask();
        // A delay of 0 runs the first refresh at once; the interval is read only here, so a
        // changed preference applies from the next start.
        timer.scheduleAtFixedRate(refreshTask, 0, preferences.getPollingIntervalGeneral());
    }
}

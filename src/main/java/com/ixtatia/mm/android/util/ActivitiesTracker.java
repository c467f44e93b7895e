/*
 * Keeps a volatile active flag that timers flip after activity start and stop callbacks, plus a
 * count of started activities that is static and so shared by every instance. A start cancels the
 * pending 1 s timer, and while active is true schedules it to turn false after 10 s; a stop turns
 * it true after 1 s. When destroy brings the count to zero, active and the foreground preference
 * are set to true at once and a running lifecycle handler is stopped.
 */
package com.ixtatia.mm.android.util;

import com.ixtatia.mm.android.OscarApplication;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class ActivitiesTracker
{
    @Inject
    ApplicationLifecycleHandler lifecycleHandler;

    private volatile boolean active = true;
    private static int activeCount;

    private Timer timer;
    private TimerTask foregroundTask;
    private TimerTask backgroundTask;

    private final long shortDelay = 1000;
    private final long longDelay = 10000;

    public ActivitiesTracker()
    {
        OscarApplication.getInstance().getOscarComponent().inject( this );
    }

    private void scheduleForeground()
    {
        if ( timer != null )
        {
            // Only one short timer is kept; a repeated stop restarts the 1 s wait instead of
            // stacking tasks.
            timer.cancel();
        }

        timer = new Timer();

        foregroundTask = new TimerTask()
        {
            @Override
            public void run()
            {
                active = true;
            }
        };

        timer.schedule( foregroundTask, shortDelay );
    }

    private void cancelTimers()
    {
        if ( foregroundTask != null )
        {
            foregroundTask.cancel();
        }

        if ( timer != null )
        {
            timer.cancel();
        }

        // while still flagged active, clear the flag after the longer delay
        if ( active )
        {
            scheduleBackground();
        }
    }

    private void scheduleBackground()
    {
        // This timer is local and held only by its task, which cancels it after firing;
        // cancelTimers does not reach it.
        final Timer timer = new Timer();

        backgroundTask = new TimerTask()
        {
            @Override
            public void run()
            {
                active = false;
                timer.cancel();
            }
        };

        timer.schedule( backgroundTask, longDelay );
    }

    public void onActivityStarted()
    {
        activeCount++;
        cancelTimers();
    }

    public void onActivityStopped()
    {
        scheduleForeground();
    }

    public void onActivityDestroyed()
    {
        // The guard keeps the count from going below zero when destroy calls outnumber starts.
        if ( activeCount > 0 )
        {
            activeCount--;
        }

        if ( activeCount == 0 )
        {
            active = true;
            lifecycleHandler.appPreferences.setInForeground( true );

            if ( lifecycleHandler.isStarted() )
            {
                lifecycleHandler.onStop();
            }
        }
    }

    public boolean isActive()
    {
        return active;
    }

    public void ensureLifecycleStarted() {
        if ( !lifecycleHandler.isStarted() ) {
            lifecycleHandler.onStart();
        }
    }

}

package com.ixtatia.mbevcorekit.controller;

/**
 * This interface provides lifecycle callbacks for start and stop of an activity.
 *
 */
public interface IEvCoreActivityLifecycleListener {

    /**
     * Called when the activity has become visible.
     */
    void onActivityStarted();

    /**
     * Called when the activity is no longer visible.
     */
    void onActivityStopped();
}

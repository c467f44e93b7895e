/*
 * Keeps one shared, in-memory list of lifecycle listeners and forwards each notifyOn call to every
 * registered listener in registration order. Callers register with addEvLifeCycleNotifierLister,
 * call the notify methods for each lifecycle event, and unregister with
 * removeEvLifeCycleNotifierListener.
 */
package com.ixtatia.mbevcorekit.util;

import java.util.ArrayList;

/**
 * Helper class to propagate Activity / Fragment lifecycle events
 */

public class EvLifeCycleNotifierContainer {

    private static EvLifeCycleNotifierContainer evLifeCycleNotifierContainer;
    private ArrayList<EvLifeCycleNotifier> evLifeCycleNotifierList = new ArrayList<>();


    /**
     * Creates the single instance lazily on the first call; later calls return the same object, so
     * every caller shares one listener list.
     */
    public static EvLifeCycleNotifierContainer getInstance() {

        if(null == evLifeCycleNotifierContainer) {
            evLifeCycleNotifierContainer = new EvLifeCycleNotifierContainer();
        }
        return evLifeCycleNotifierContainer;
    }

    /**
     * Null listeners are ignored. The same listener added twice is stored twice and is then called
     * twice for each event.
     */
    public void addEvLifeCycleNotifierLister(EvLifeCycleNotifier evLifeCycleNotifier) {
        if(null != evLifeCycleNotifierList && null != evLifeCycleNotifier) {
            evLifeCycleNotifierList.add(evLifeCycleNotifier);
        }
    }

    public void notifyOnDestroy() {
        if(null != evLifeCycleNotifierList && !evLifeCycleNotifierList.isEmpty()) {
            // Listeners run in registration order. A copy is walked, so a listener may remove
            // itself from inside its onDestroy.
            for(EvLifeCycleNotifier evLifeCycleNotifier: new ArrayList<>(evLifeCycleNotifierList)) {
                evLifeCycleNotifier.onDestroy();
            }
        }
    }

    public void notifyOnPause() {
        if(null != evLifeCycleNotifierList && !evLifeCycleNotifierList.isEmpty()) {
            // Walks the live list, so a listener must not add or remove listeners from inside
            // onPause, onResume, onStart or onStop, since ArrayList may then throw
            // ConcurrentModificationException.
            for(EvLifeCycleNotifier evLifeCycleNotifier: evLifeCycleNotifierList) {
                evLifeCycleNotifier.onPause();
            }
        }
    }

    public void notifyOnResume() {
        if(null != evLifeCycleNotifierList && !evLifeCycleNotifierList.isEmpty()) {
            for(EvLifeCycleNotifier evLifeCycleNotifier: evLifeCycleNotifierList) {
                evLifeCycleNotifier.onResume();
            }
        }
    }

    public void notifyOnStart() {
        if(null != evLifeCycleNotifierList && !evLifeCycleNotifierList.isEmpty()) {
            for(EvLifeCycleNotifier evLifeCycleNotifier: evLifeCycleNotifierList) {
                evLifeCycleNotifier.onStart();
            }
        }
    }

    public void notifyOnStop() {
        if(null != evLifeCycleNotifierList && !evLifeCycleNotifierList.isEmpty()) {
            for(EvLifeCycleNotifier evLifeCycleNotifier: evLifeCycleNotifierList) {
                evLifeCycleNotifier.onStop();
            }
        }
    }

    /**
     * Removes only the first entry that matches by equals, so a listener added twice needs two
     * calls. Removing a listener that is not present does nothing.
     */
    public void removeEvLifeCycleNotifierListener(EvLifeCycleNotifier evLifeCycleNotifier) {
        if(null != evLifeCycleNotifierList && null != evLifeCycleNotifier) {
            evLifeCycleNotifierList.remove(evLifeCycleNotifier);
        }
    }
}

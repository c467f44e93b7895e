/*
 * Forwards each of five lifecycle events of the owner this observer is added to onto the shared
 * EvLifeCycleNotifierContainer instance, one notify call per event. The annotated methods fire
 * only once the observer is registered with a Lifecycle through addObserver, following the order
 * in which the owner moves through its states.
 */
package com.ixtatia.mbevcorekit.util;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

public class EvCoreLifeCycleObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        EvLifeCycleNotifierContainer.getInstance().notifyOnDestroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        EvLifeCycleNotifierContainer.getInstance().notifyOnPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        EvLifeCycleNotifierContainer.getInstance().notifyOnResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        EvLifeCycleNotifierContainer.getInstance().notifyOnStart();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        EvLifeCycleNotifierContainer.getInstance().notifyOnStop();
    }

}

package com.ixtatia.mbevcorekit.util;

/**
 * Interface used to propagate Activity / Fragment lifecycle events
 */

public interface EvLifeCycleNotifier {

    /**
     * Method to inform on the Activity / Fragment OnDestroy event
     */
    void onDestroy();

    /**
     * Method to inform on the Activity / Fragment OnPause event
     */
    void onPause();

    /**
     * Method to inform on the Activity / Fragment OnResume event
     */
    void onResume();

    /**
     * Method to inform on the Activity / Fragment OnStart event
     */
    void onStart();

    /**
     * Method to inform on the Activity / Fragment OnStop event
     */
    void onStop();
}

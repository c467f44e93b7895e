package com.ixtatia.mm.android.vha.controller;

public interface IRemoteEngineListenerContract {

    interface IRemoteEngineListener extends IRemoteCommandContract.IRemoteCommandListener {

        void onEngineStateChanged();

        /**
         * Remaining engine run time in seconds.
         */
        void showEngineTime(int remainingSeconds);

    }

    /**
     * Adds engine start and stop to the shared command actions.
     */
    interface IRemoteEnginePresenter extends IRemoteCommandContract.IRemoteCommandPresenter {

        void loadDashboard();

        void startEngine();

        void refreshPrecondition();

        void stopEngine();

    }
}

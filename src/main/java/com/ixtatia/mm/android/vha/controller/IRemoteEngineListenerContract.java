package com.ixtatia.mm.android.vha.controller;

public interface IRemoteEngineListenerContract {

    interface IRemoteEngineListener extends IRemoteCommandContract.IRemoteCommandListener {

        void onEngineStateChanged();

        /**
         * The value is the failed command's error code, 0 when there is none.
         */
        void showCommandError(int errorCode);

    }

    /**
     * Adds engine start and stop to the shared command actions.
     */
    interface IRemoteEnginePresenter extends IRemoteCommandContract.IRemoteCommandPresenter {

        void resumePolling();

        void sendCommand();

        void beginToggleCommand();

        void pausePolling();

    }
}

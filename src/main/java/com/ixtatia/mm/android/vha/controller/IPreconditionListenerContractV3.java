package com.ixtatia.mm.android.vha.controller;

/**
 * Reduced precondition contract with time selection and completion only.
 */
public interface IPreconditionListenerContractV3 {

    interface IRemotePreconditionListener extends IRemoteCommandContract.IRemoteCommandListener {

        /**
         * The value is in seconds.
         */
        void showTimeSelection(int currentSeconds);

        void onPreconditionComplete();
    }

    interface IRemotePreconditionPresenter extends IRemoteCommandContract.IRemoteCommandPresenter {

        void start();

        void setActive(Boolean active);

        void stop();

        void loadDashboard();

        void refreshPrecondition();
    }
}

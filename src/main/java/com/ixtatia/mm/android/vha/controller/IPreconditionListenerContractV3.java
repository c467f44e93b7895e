package com.ixtatia.mm.android.vha.controller;

/**
 * Reduced precondition contract with command errors and completion only.
 */
public interface IPreconditionListenerContractV3 {

    interface IRemotePreconditionListener extends IRemoteCommandContract.IRemoteCommandListener {

        /**
         * The value is the failed command's error code, 0 when there is none.
         */
        void showCommandError(int errorCode);

        void onPreconditionComplete();
    }

    interface IRemotePreconditionPresenter extends IRemoteCommandContract.IRemoteCommandPresenter {

        void start();

        void setActive(Boolean active);

        void stop();

        void togglePrecondition();

        void release();
    }
}

/*
 * Base contract for remote command screens: the listener gets a success callback carrying a
 * RemoteCommandViewModel or an error callback, and the presenter has hooks to start, cancel and
 * retry.
 */
package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.vha.data.RemoteCommandViewModel;

public interface IRemoteCommandContract {

    interface IRemoteCommandListener {

        void onCommandSuccess(RemoteCommandViewModel vm);

        void onCommandError(Throwable error);

    }

    interface IRemoteCommandPresenter {

        void onCommandStart();

        void onCommandCancel();

        void onCommandRetry();

    }

}

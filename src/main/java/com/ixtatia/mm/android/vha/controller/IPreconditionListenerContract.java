/*
 * Contract for remote preconditioning. The listener extends the remote command listener with
 * display calls and lifecycle events. The presenter extends the command presenter with start,
 * stop, toggle, refresh and reset. Most display calls take pocEnabled and requestType as their
 * first two arguments.
 */
package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithTemperature;

public interface IPreconditionListenerContract {

    interface IRemotePreconditionListener extends IRemoteCommandContract.IRemoteCommandListener {

        void showPreconditionTime(int time);

        void showPreconditionState(boolean pocEnabled, String requestType);

        void showTemperatures(boolean pocEnabled,
                              String requestType,
                              ValueWithTemperature current,
                              ValueWithTemperature set,
                              boolean useSet);

        void showTemperature(boolean pocEnabled,
                             String requestType,
                             ValueWithTemperature temperature,
                             boolean hideTarget);

        void showStatus(boolean pocEnabled, String requestType, String reason);

        void showToggle(boolean pocEnabled, String requestType, boolean enable);

        void showPreconditionResult(boolean pocEnabled, String requestType);

        void showPreconditionMessage(boolean pocEnabled, String requestType, String reason);

        void showPreconditionFlag(boolean pocEnabled, String requestType, boolean enabled);

        void onPreconditionStart();

        void onPreconditionStop();

        void onPreconditionCancel();

        void onPreconditionTimeout();

        void onPreconditionReady();

        void onPreconditionFailed();

        void onSuccess();

        void onFailure();

        void onRefreshRequested();

        void onClimateChanged();

        void onSeatHeatingChanged();

        void onScheduleChanged();
    }

    interface IRemotePreconditionPresenter extends IRemoteCommandContract.IRemoteCommandPresenter {

        void startPrecondition();

        void stopPrecondition();

        /**
         * Returns a boxed Boolean, which unlike boolean can be null, so callers must allow for
         * null.
         */
        Boolean isPreconditionActive();

        void beginToggleCommand();

        String getStatusText();

        void refreshPrecondition();

        void resetPrecondition();
    }
}

/*
 * Declares the success and error callbacks a stop-alarm view receives. The presenter interface is
 * empty.
 */
package com.ixtatia.mm.android.status.caralarm.presenter;

public interface ICarAlarmStatusContract {
    interface ICarAlarmStatusPresenter {
    }

    interface ICarAlarmStatusListener {
        void onSuccess();
        void onError(Throwable throwable);
    }
}

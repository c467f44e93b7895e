/*
 * Defines how alarm listeners receive view models, phenotypes and errors, and how a host, such as
 * the fragment's activity, accepts listener registrations. The presenter interface declares no
 * methods.
 */
package com.ixtatia.mm.android.status.caralarm.presenter;

import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.status.caralarm.model.CarAlarmViewModel;

public interface ICarAlarmContract {
    interface ICarAlarmListener {
        void updateAlarm(CarAlarmViewModel carAlarmViewModel, Phenotype phenotype);
        void showError(Throwable error, String info);
    }

    interface ICarAlarmBaseListener {
        void registerListener(ICarAlarmListener listener);
    }

    interface ICarAlarmPresenter {
    }
}
